/*
 * A model of one page of invited friends: data wraps paging totals and the current page's list,
 * where each friend has a nickname and a head image.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

import java.util.List;

/**
 * One page of invited friends.
 */
public class FriendListBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int total_count;
        /**
         * total_count and total_page describe the whole result, while data holds only the current
         * page's rows.
         */
        private int total_page;
        private List<DataBean> data;

        public int getTotal_count() {
            return total_count;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String nickname;
            private String head_img;

            public String getNickname() {
                return nickname;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
