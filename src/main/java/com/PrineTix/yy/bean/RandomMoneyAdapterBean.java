/*
 * Holds one page of the random red-bag income log as a nested list, each row keeping its day,
 * description and change amount as strings. Nothing in these classes assigns the fields, so each
 * one stays null until it is filled from outside.
 */
package com.PrineTix.yy.bean;

import java.util.List;

/**
 * One page of the random red-bag income log: {code, data: {data: [{date_day, description, change_money}]}}.
 */
public class RandomMoneyAdapterBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String date_day;
            private String description;
            private String change_money;

            public String getDate_day() {
                return date_day;
            }

            public String getDescription() {
                return description;
            }

            public String getChange_money() {
                return change_money;
            }
        }
    }
}
