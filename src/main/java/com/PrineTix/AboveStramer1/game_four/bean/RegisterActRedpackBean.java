/*
 * A model of the register-activity reply. data holds the withdrawal count, the total activity
 * income and an ActivityX. The ActivityX carries the day, the red-pack count, the status, the
 * current red-pack amount and the end time.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * Register activity ("three days") state; end_time is in epoch seconds.
 */
public class RegisterActRedpackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ActivityX activity;
        private String withdraw_num;
        private String register_activity_income;

        public ActivityX getActivity() {
            return activity;
        }

        public String getWithdraw_num() {
            return withdraw_num;
        }

        public String getRegister_activity_income() {
            return register_activity_income;
        }
    }

    public static class ActivityX {
        private int red_bag_num;
        /**
         * status is a String while day and red_bag_num are ints, so status must be compared with
         * equals.
         */
        private String status;
        private int day;
        /**
         * In epoch seconds, so it must be multiplied by 1000 before any comparison with
         * System.currentTimeMillis(); for example 3600 becomes 3600000 ms.
         */
        private long end_time;
        private String now_red_bag_money;

        public int getRed_bag_num() {
            return red_bag_num;
        }

        public String getStatus() {
            return status;
        }

        public int getDay() {
            return day;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getNow_red_bag_money() {
            return now_red_bag_money;
        }
    }
}
