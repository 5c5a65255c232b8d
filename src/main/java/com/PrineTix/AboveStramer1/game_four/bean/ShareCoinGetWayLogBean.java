/*
 * One page of the share-coin get-way log. DataBeanX holds the page number, total_page and the
 * rows, each with a msg, a num and a create_time. A loadMore flag is set by the requester after
 * parsing, so whoever handles the page knows which kind of request produced it.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

import java.util.List;

/**
 * One page of a share-coin log; loadMore is not from the server, it carries the request's flag back.
 */
public class ShareCoinGetWayLogBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int page;
        /**
         * page and total_page together mark the end of the list; for example, page 3 with
         * total_page 3 is the last page.
         */
        private int total_page;
        private List<DataBean> data;
        /**
         * Marked transient so that serializers honoring the modifier skip it; it holds only what
         * setLoadMore stores and is false until then.
         */
        private transient boolean loadMore;

        public int getPage() {
            return page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public boolean isLoadMore() {
            return loadMore;
        }

        public void setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
        }

        public static class DataBean {
            private String msg;
            private String num;
            private String create_time;

            public String getMsg() {
                return msg;
            }

            public String getNum() {
                return num;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
