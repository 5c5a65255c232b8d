/*
 * Holds the user's dividend-coin account and its daily task state. Most amounts are strings that
 * callers must parse. is_vip and vip_price are the only numeric fields, so they read as 0 and 0.0
 * when unset. The task flags sit one level deeper and are reached through getData().getTask().
 */
package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * The user's dividend coins ("分红币"): {"data":{user_id, coins, VIP state, pool, task:{...}}}. The
 * task flags and counts are numbers sent as strings.
 */
public class UserShareTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String user_use_share_bonus_coin_max_num;
        private TaskBean task;
        /**
         * An int, unlike the string flags in TaskBean; an answer that omits it leaves 0.
         */
        private int is_vip;
        private double vip_price;
        /**
         * Coin counts and money amounts from here on are strings; parse them before any
         * arithmetic, since "10" + "5" as strings gives "105", not 15.
         */
        private String user_share_bonus_coin;
        private String user_total_share_bonus_coin_income;
        private String share_pool_money;
        private String user_share_bonus_coin_income;
        private String user_total_share_bonus_coin;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_use_share_bonus_coin_max_num() {
            return user_use_share_bonus_coin_max_num;
        }

        public TaskBean getTask() {
            return task;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public double getVip_price() {
            return vip_price;
        }

        public String getUser_share_bonus_coin() {
            return user_share_bonus_coin;
        }

        public String getUser_total_share_bonus_coin_income() {
            return user_total_share_bonus_coin_income;
        }

        public String getShare_pool_money() {
            return share_pool_money;
        }

        public String getUser_share_bonus_coin_income() {
            return user_share_bonus_coin_income;
        }

        public String getUser_total_share_bonus_coin() {
            return user_total_share_bonus_coin;
        }

        /**
         * Every field here is a string, including the two counts.
         */
        public static class TaskBean {
            /**
             * Compare this and watch_video_get_coin_times as numbers: as strings,
             * "10".compareTo("9") is negative, so a count of 10 would look smaller than 9.
             */
            private String watch_video_get_coin_limit_times;
            /**
             * The is_ flags are strings too; "1".equals(...) is false for null, so an absent flag
             * reads as unset.
             */
            private String is_sign;
            private String watch_video_get_coin_times;
            private String is_first_recharge;
            private String is_today_first_recharge;
            private String is_get_recharge_gift;
            private String is_join_group;
            private String is_bind_mp;

            public String getWatch_video_get_coin_limit_times() {
                return watch_video_get_coin_limit_times;
            }

            public String getIs_sign() {
                return is_sign;
            }

            public String getWatch_video_get_coin_times() {
                return watch_video_get_coin_times;
            }

            public String getIs_first_recharge() {
                return is_first_recharge;
            }

            public String getIs_today_first_recharge() {
                return is_today_first_recharge;
            }

            public String getIs_get_recharge_gift() {
                return is_get_recharge_gift;
            }

            public String getIs_join_group() {
                return is_join_group;
            }

            public String getIs_bind_mp() {
                return is_bind_mp;
            }
        }
    }
}
