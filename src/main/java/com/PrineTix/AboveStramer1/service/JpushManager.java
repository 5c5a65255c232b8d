package com.PrineTix.AboveStramer1.service;

import android.content.Context;
import android.util.Log;

/**
 * Stands in for the JPush SDK (push is not available here): the calls the app makes are only
 * logged.
 */
public class JpushManager {
    private static final String TAG = "JpushManager";

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        Log.i(TAG, "notification opened: msg_id=" + msgId + " rom_type=" + romType);
    }

    public static void setBadgeNumber(Context context) {
        Log.i(TAG, "badge number cleared");
    }
}
