/*
 * Serializable holder for one game_code string, the data type returned by the anchor-code bind
 * call.
 */
package com.PrineTix.yy.bean;

import java.io.Serializable;

public class GiftCodeBean implements Serializable {
    private String game_code;

    public String getGame_code() {
        return game_code;
    }

    public void setGame_code(String game_code) {
        this.game_code = game_code;
    }

}
