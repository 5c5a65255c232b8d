/*
 * Sets up the process-wide services once, when Android creates the application: the logger, the
 * user-data and toast helpers, the "userInfo" preferences, the WeChat API, the phone-number auth
 * helper and the Umeng pre-init. onCreate stores the instance first, so getInstance() returns null
 * until it has run. Other code reads the static switches through their getters, and systemState
 * (default 1) decides through AppUtils.isApproved() whether review mode is on. getJson and
 * jsonObject are stateless helpers for asset text and Gson output.
 */
package com.PrineTix.AboveStramer1;

import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

import android.app.Application;
import android.content.Context;

import com.PrineTix.AboveStramer1.utils.SpUtils;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MyApplication extends Application {
    // Placeholders: the real keys are not part of this source.
    public static final String APP_ID = "wx_app_id_placeholder";
    private static final String UMENG_APP_KEY = "umeng_app_key_placeholder";
    private static final String UMENG_CHANNEL = "official";

    /**
     * Set in onCreate, and every static helper that reaches the Context through getInstance()
     * relies on it.
     */
    private static MyApplication instance;
    public static SpUtils userInfoSP;
    // 1 until the server says otherwise; 0 = review (AppUtils.isApproved()).
    private static int systemState = 1;
    /**
     * Stays 0 until setGame_jiuzhou_plan_is_show stores another value.
     */
    private static int game_jiuzhou_plan_is_show = 0;

    public IWXAPI api;
    public PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so helpers called during the rest of onCreate already see
        // the instance.
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        UserDataManager.init(this);
        ToastUtils.init(this);
        userInfoSP = new SpUtils(this, "userInfo");

        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // The API is created and registered with the same APP_ID before any screen reaches it
        // through getApi().
        api.registerApp(APP_ID);

        // The listener only logs the token result; neither success nor failure changes any state
        // here.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Logger.i("auth token success");
            }

            @Override
            public void onTokenFailed(String s) {
                Logger.i("auth token failed: " + s);
            }
        });

        // Only the pre-init: Umeng's full init needs its asms library, which no registry serves here
        // (without it the SDK toasts an error on every screen); MobclickAgent still takes the events.
        UMConfigure.preInit(this, UMENG_APP_KEY, UMENG_CHANNEL);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Text of the asset fileName, "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            // Each line is appended without its line break, so a file with the lines "a" and "b"
            // comes back as "ab"; an IOException keeps whatever was read before it.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String jsonObject(Object object) {
        return new Gson().toJson(object);
    }

    public static int getSystemState() {
        return systemState;
    }

    public static void setSystemState(int state) {
        systemState = state;
    }

    public static int getGame_jiuzhou_plan_is_show() {
        return game_jiuzhou_plan_is_show;
    }

    public static void setGame_jiuzhou_plan_is_show(int isShow) {
        game_jiuzhou_plan_is_show = isShow;
    }
}
