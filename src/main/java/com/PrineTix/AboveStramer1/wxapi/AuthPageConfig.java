package com.PrineTix.AboveStramer1.wxapi;

/**
 * The one-tap login page set up for a screen; release() lets go of the screen once the login is over.
 */
public interface AuthPageConfig {
    void release();
}
