package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * Opened register-activity red pack: the amount added and the withdrawal count.
 */
public class OpenRegRedPackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String add_money;
        private String withdraw_num;

        public String getAdd_money() {
            return add_money;
        }

        public String getWithdraw_num() {
            return withdraw_num;
        }
    }
}
