package com.PrineTix.AboveStramer1;

import android.content.Context;

import allbase.base.IMineView;

/**
 * Online service. The chat in use (the KF5 chat stand-in) keeps no users of its own, so the player
 * is ready for it at once and the screen is told to open the chat.
 */
public class IMUtils {
    public static void createUser(int playerId, Context context, IMineView mineView) {
        mineView.goToOnlineActivity();
    }
}
