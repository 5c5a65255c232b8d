/*
 * One page of the register-activity income log: Data carries total_page and the rows as PageData,
 * which RegActMoneyDetailsAdapter binds into list rows.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

import java.util.List;

/**
 * One page of register-activity income log.
 */
public class RegActMoneyLogBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * total_page arrives as a String, unlike the int in the share-coin logs, so paging checks
         * must parse it first.
         */
        private String total_page;
        private List<PageData> data;

        public String getTotal_page() {
            return total_page;
        }

        public List<PageData> getData() {
            return data;
        }
    }

    /** One income row: what it was for, the amount and when. */
    public static class PageData {
        private String title;
        /**
         * money is kept as text, and the adapter shows it after a plus sign.
         */
        private String money;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
