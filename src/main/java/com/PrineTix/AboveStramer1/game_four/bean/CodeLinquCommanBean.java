package com.PrineTix.AboveStramer1.game_four.bean;

/**
 * A claimed gift code: {"code":"..."}.
 */
public class CodeLinquCommanBean {
    private String code;

    public String getCode() {
        return code;
    }
}
