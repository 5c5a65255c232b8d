/*
 * A getter-only model of the partner reply; getData() returns rule_url and code, both plain
 * Strings.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * Partner record: {"data":{"rule_url":"...","code":"..."}}.
 */
public class ParternerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rule_url;
        private String code;

        public String getRule_url() {
            return rule_url;
        }

        public String getCode() {
            return code;
        }
    }
}
