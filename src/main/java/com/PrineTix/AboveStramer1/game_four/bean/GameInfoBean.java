package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * Game entry: its page url, loading image and the real-name level it needs.
 */
public class GameInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String authentication_lv;
        private String url;
        private String img;

        public String getAuthentication_lv() {
            return authentication_lv;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }
}
