/*
 * Holds the login token one level down; callers read getData().getToken() and must check getData()
 * for null first.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * WeChat login answer: {"data":{"token":"..."}}.
 */
public class Tokenbean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
