package com.PrineTix.AboveStramer1.wxapi;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * The one-tap login page of a screen: holds the screen and the auth helper until release().
 * The auth helper used here draws its own page, so every type is shown the same way.
 */
public class BaseUIConfig implements AuthPageConfig {
    private Activity mActivity;
    private PhoneNumberAuthHelper mAuthHelper;

    private BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    public static AuthPageConfig init(Appconfig.UI_TYPE type, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseUIConfig(activity, authHelper);
    }

    @Override
    public void release() {
        mActivity = null;
        mAuthHelper = null;
    }
}
