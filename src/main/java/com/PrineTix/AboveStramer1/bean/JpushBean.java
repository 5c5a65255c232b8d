package com.PrineTix.AboveStramer1.bean;

/**
 * Extras of a push notification that opened the app.
 */
public class JpushBean {
    private String msg_id;
    private int rom_type;

    public String getMsg_id() {
        return msg_id;
    }

    public int getRom_type() {
        return rom_type;
    }
}
