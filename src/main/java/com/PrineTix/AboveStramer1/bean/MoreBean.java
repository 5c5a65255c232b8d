/*
 * Carries the more-games box address in a nested DataBean reached through getData().
 */
package com.PrineTix.AboveStramer1.bean;

/**
 * More-games box: {"data":{"box_url":"..."}}.
 */
public class MoreBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String box_url;

        public String getBox_url() {
            return box_url;
        }
    }
}
