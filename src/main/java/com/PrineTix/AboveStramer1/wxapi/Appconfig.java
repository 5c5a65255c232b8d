package com.PrineTix.AboveStramer1.wxapi;

/**
 * Settings of the one-tap phone login page.
 */
public class Appconfig {
    /** How the login page is shown. */
    public enum UI_TYPE {
        /** Full screen, portrait. */
        FULL_PORT
    }
}
