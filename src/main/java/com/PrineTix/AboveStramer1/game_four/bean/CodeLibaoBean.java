/*
 * A getter-only model of the gift-code list: the reply's gift array maps to GiftBean entries, each
 * with an id, name, description, completion condition, int status and code.
 */
package com.PrineTix.AboveStramer1.game_four.bean;

import java.util.List;

/**
 * Gift-code list: {"gift":[{name, description, complete_condition, status, code}]}.
 */
public class CodeLibaoBean {
    /**
     * No code here assigns this list, so it stays null unless deserialization fills it.
     */
    private List<GiftBean> gift;

    public List<GiftBean> getGift() {
        return gift;
    }

    public static class GiftBean {
        /**
         * id is a String rather than a number, so comparisons must use equals.
         */
        private String id;
        private String name;
        private String description;
        private String complete_condition;
        private int status;
        private String code;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getComplete_condition() {
            return complete_condition;
        }

        public int getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }
    }
}
