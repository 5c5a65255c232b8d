/*
 * Holds the income of a finished game task as a string under data, null when not sent.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * Game task reward: {"data":{"income":"..."}}.
 */
public class WarldMoneyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String income;

        public String getIncome() {
            return income;
        }
    }
}
