/*
 * Holds a charge order whose payment data depends on getPay_type(): with 1 only body is read,
 * otherwise the six WeChat fields. One PayDataBean type serves both cases, so the fields of the
 * other case simply stay null.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Charge order: pay_type 1 = Alipay (pay_data.body), otherwise WeChat (the other pay_data fields).
 */
public class UserShareCoinChargeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so an order without pay_type reads as 0 and falls on the WeChat side.
         */
        private int pay_type;
        private PayDataBean pay_data;

        public int getPay_type() {
            return pay_type;
        }

        public PayDataBean getPay_data() {
            return pay_data;
        }
    }

    public static class PayDataBean {
        private String body;
        private String partnerid;
        private String noncestr;
        private String prepayid;
        private String timestamp;
        /**
         * package is a Java keyword, so the field is packageX and the annotation maps the JSON key
         * onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getBody() {
            return body;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
