/*
 * A getter-only holder for the Alipay order reply; the order string is reached through
 * getData().getPay_data().getBody(), and nothing in the class sets these fields.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * Alipay order: {"data":{"pay_data":{"body":"..."}}}.
 */
public class AlipayBean {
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
        private String body;

        public String getBody() {
            return body;
        }
    }
}
