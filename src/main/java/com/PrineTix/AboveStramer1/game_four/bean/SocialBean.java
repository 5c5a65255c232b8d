/*
 * Read-only holder for a social-sharing answer: the outer object wraps one DataBean, and each
 * getter returns its field as it is, so callers go through getData() and must handle null at
 * either level.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

import java.util.List;

/**
 * Share pictures and link, WeChat account QR and QQ group key.
 */
public class SocialBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> share_img;
        private String share_url;
        private String wx_gzh;
        private String qq_qun_key;

        public List<String> getShare_img() {
            return share_img;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getWx_gzh() {
            return wx_gzh;
        }

        public String getQq_qun_key() {
            return qq_qun_key;
        }
    }
}
