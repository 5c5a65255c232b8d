/*
 * Holds a WeChat payment order. The six fields under pay_data match the WeChat case of
 * UserShareCoinChargeBean, but this answer has no pay_type or body. The two PayDataBean classes
 * are distinct types and cannot be passed for each other.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat order: {"data":{"pay_data":{partnerid, noncestr, prepayid, timestamp, package, sign}}}.
 */
public class WxBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PayDataBean pay_data;

        public PayDataBean getPay_data() {
            return pay_data;
        }
    }

    public static class PayDataBean {
        private String partnerid;
        private String noncestr;
        private String prepayid;
        private String timestamp;
        /**
         * The field can't be named package, a Java keyword, so the annotation maps that JSON key
         * here.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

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
