// Stand-in for the Aliyun phone-number sign-in SDK (gatewayauth), which cannot be had here. No carrier
// check and no sign-in page: getLoginToken answers on the main thread, first "600001" (page shown), then
// "600000" with a fresh random token, so the app goes on to exchange the token with its server.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static final String CODE_PAGE_SHOWN = "600001";
    private static final String CODE_SUCCESS = "600000";
    private static PhoneNumberAuthHelper sInstance;

    private TokenResultListener mListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener listener = mListener;
        if (listener == null) {
            return;
        }
        final String pageShown = result(CODE_PAGE_SHOWN, "唤起授权页成功", null);
        final String success = result(CODE_SUCCESS, "获取token成功", UUID.randomUUID().toString().replace("-", ""));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenSuccess(pageShown);
                listener.onTokenSuccess(success);
            }
        });
    }

    /** No sign-in page is shown, so there is none to close. */
    public void quitLoginPage() {
    }

    private static String result(String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        return new Gson().toJson(ret);
    }
}
