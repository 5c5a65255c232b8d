/*
 * Holds four permission flags under data, all kept as strings rather than booleans.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * User info answer; the flags are "0"/"1" strings.
 */
public class UserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each flag is a string, so test it with "1".equals(...), which also treats a missing
         * (null) flag as not set.
         */
        private String is_can_recharge;
        private String is_authentication;
        private String is_adults;
        private String is_can_play;

        public String getIs_can_recharge() {
            return is_can_recharge;
        }

        public String getIs_authentication() {
            return is_authentication;
        }

        public String getIs_adults() {
            return is_adults;
        }

        public String getIs_can_play() {
            return is_can_play;
        }
    }
}
