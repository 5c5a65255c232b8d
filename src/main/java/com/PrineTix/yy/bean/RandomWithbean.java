/*
 * Holds one page of the random red-bag withdrawal log as a nested list whose rows keep the day,
 * requested amount, pay type and actually paid amount, all as strings. No code here assigns the
 * fields, so each stays null until it is filled from outside.
 */
package com.PrineTix.yy.bean;

import java.util.List;

/**
 * One page of the random red-bag withdrawal log:
 * {code, data: {data: [{date_day, withdraw_money, pay_type, actual_withdraw_money}]}}.
 */
public class RandomWithbean {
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
            private String withdraw_money;
            private String pay_type;
            /**
             * Kept apart from withdraw_money, and both are strings, so any arithmetic on the two
             * must parse them first.
             */
            private String actual_withdraw_money;

            public String getDate_day() {
                return date_day;
            }

            public String getWithdraw_money() {
                return withdraw_money;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getActual_withdraw_money() {
                return actual_withdraw_money;
            }
        }
    }
}
