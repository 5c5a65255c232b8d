/*
 * Holds the amount a red packet added as a string that is never parsed here, so "0.50" stays
 * "0.50".
 */
package com.PrineTix.AboveStramer1.game_four.bean.red;

/**
 * An opened red packet: {"data":{"add_money":"..."}}.
 */
public class OpenRedBean {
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
