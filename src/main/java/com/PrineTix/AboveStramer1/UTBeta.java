/*
 * Reports analytics events to Umeng through one lazily created shared instance; e() hands the
 * event id and context to MobclickAgent.onEvent.
 */
package com.PrineTix.AboveStramer1;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Umeng event reporting: UTBeta.uM().e(eventId, context).
 */
public class UTBeta {
    private static UTBeta _instance = null;

    public static UTBeta uM() {
        if (_instance == null) {
            _instance = new UTBeta();
        }
        return _instance;
    }

    public void e(String eventId, Context context) {
        MobclickAgent.onEvent(context, eventId);
    }
}
