/*
 * Carries a version and review-switch answer: a code and a message, plus a DataBean whose three
 * string fields have only getters.
 */
package com.PrineTix.AboveStramer1.bean;

/**
 * Version / review switch answer: is_show "1" = normal, "0" = review; app_version is the newest
 * version name.
 */
public class IshowBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so callers compare text such as "0" rather than numbers.
         */
        private String is_show;
        private String is_show_sideslip;
        private String app_version;

        public String getIs_show() {
            return is_show;
        }

        public String getIs_show_sideslip() {
            return is_show_sideslip;
        }

        public String getApp_version() {
            return app_version;
        }
    }
}
