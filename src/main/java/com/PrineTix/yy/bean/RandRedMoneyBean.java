package com.PrineTix.yy.bean;

/**
 * A random red bag opened: {code, data: {add_money}}.
 */
public class RandRedMoneyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String add_money;

        public String getAdd_money() {
            return add_money;
        }
    }
}
