/*
 * Routes app startup to the first screen the user should see. On creation it reports any
 * push-notification open found in the launch intent. It loads channel settings from the bundled
 * ads.json asset into Constant. After a 200 ms pause on a background thread it asks the server for
 * version info, and that reply sets MyApplication's display state and picks the main, guide or
 * shop-login screen. Replies routed through callBack (string marks) and loadOneData (numeric
 * marks) lead to similar choices, and onDestroy asks RxtimeUtil to cancel its timers.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.nethttptool.DealWithNetResult;
import allbase.base.nethttptool.RxNext;
import allbase.base.nethttptool.RxtimeUtil;
import allbase.utils.MyJsonObject;
import allbase.utils.UserDataManager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.AppUtils;
import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.IshowBean;
import com.PrineTix.AboveStramer1.bean.JpushBean;
import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.bean.sdk.VersionInfoBean;
import com.PrineTix.AboveStramer1.dialog.DownQianDialog;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.game_four.ui.WxLoginActivity;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.PrineTix.AboveStramer1.p.ToolsPresenter;
import com.PrineTix.AboveStramer1.service.JpushManager;
import com.PrineTix.AboveStramer1.shop.activity.ShopLoginActivity;
import com.PrineTix.AboveStramer1.shop.activity.ShopMainActivity;
import com.PrineTix.AdsBean;
import com.pridaren.realm_of_eternity.answer.activity.AGuideActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.util.HashMap;

import sdk.Constant;
import sdk.csj.ListenAds;

/**
 * Acts as its own receiver for three kinds of callback: numeric-mark presenter results through
 * DealWithNetResult, string-mark request results through AllView, and ad events through ListenAds.
 */
public class SplashActivity extends MvpAcitivity implements DealWithNetResult<AllPrames>, AllView, ListenAds {


    RelativeLayout go_view, kp_rl, close_img_1;
    TextView time_txt;
    boolean isclick = false;
    /**
     * Seconds left on the skip countdown shown after an ad is exposed. onADExposure decrements it
     * once per second, so starting from 5 the label reads 4, 3, 2, 1, 0 before the ad view is
     * hidden.
     */
    int count = 5;

    ImageView back_img;


    private DownQianDialog downQianDialog;
    private ErrorDialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These base-class flags are assigned before super.onCreate so any use of them during the
        // base setup sees these values. The theme is also set here, because Android applies a
        // theme only if it is set before the content view is inflated.
        setstatuesColor = false;
        goLogin = true;
        isFullScreen = true;
        setTheme(R.style.FullAppTheme2);
        super.onCreate(savedInstanceState);
        // Android sets FLAG_ACTIVITY_BROUGHT_TO_FRONT when an already running task is brought
        // forward. Finishing here keeps a second splash from starting on top of the existing
        // screens.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }

    }

    @Override
    protected void initInjector() {
        mPresenter = new ToolsPresenter(this, uiTools);
    }

    private void androidVersion(IshowBean ishowBean) {
        checkLogin();
    }

    @Override
    protected void threadEvent(AllPrames event) {
        // An event carrying mark -919 closes this screen; other marks are ignored.
        if (event.getMark() == -919) {
            this.finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        downQianDialog = new DownQianDialog(this);
        errorDialog = new ErrorDialog(this, null);
        back_img = findViewById(R.id.back_img);

        // A push open arrives in one of two ways: as a JSON string under the JMessageExtra extra,
        // or as the intent's data URI, whose text is parsed as the same JSON shape. In both cases
        // the message id and ROM type are reported to JpushManager, and the ROM type is narrowed
        // to a byte, so only its low 8 bits are kept.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("JMessageExtra")) {
            String json = getIntent().getExtras().getString("JMessageExtra");
            JpushBean jpushBean = new Gson().fromJson(json, JpushBean.class);
            JpushManager.reportNotificationOpened(SplashActivity.this, "" + jpushBean.getMsg_id(), (byte) jpushBean.getRom_type());
        } else {
            if (getIntent() != null && getIntent().getData() != null) {
                String json = getIntent().getData().toString();
                JpushBean jpushBean = new Gson().fromJson(json, JpushBean.class);
                JpushManager.reportNotificationOpened(SplashActivity.this, "" + jpushBean.getMsg_id(), (byte) jpushBean.getRom_type());
            }
        }


        go_view = findViewById(R.id.go_view);
        time_txt = findViewById(R.id.time_txt);

        // initapk runs first because it fills Constant.MARKET_NAME, which getVersionInfo logs.
        initapk();
        // The version request runs on a plain background thread after a 200 ms sleep. If the
        // thread is interrupted during the sleep, the request is never sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    getVersionInfo();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reads the ads.json asset and copies its market name and anchor identity into Constant; the
     * anchor identity is also written to Constant.CHANNEL.
     */
    private void initapk() {
        String json = MyApplication.getJson(this, "ads.json");
        AdsBean adsBean = MyJsonObject.fromJson(json, AdsBean.class, 0);
        Constant.MARKET_NAME = adsBean.getMARKET_NAME();
        Constant.anchor_identity = adsBean.getAnchor_identity();
        Constant.CHANNEL = adsBean.getAnchor_identity();
        Log.i("adsmark", Constant.MARKET_NAME);
        Log.i("adsmark", Constant.anchor_identity);
    }

    /**
     * Both the stored preference token and the UserDataManager token must be non-empty. If they
     * are, the user info request is sent after a 1 second timer; otherwise the splash just
     * finishes.
     */
    private void checkLogin() {
        String token = MyApplication.userInfoSP.getString("token");
        String token1 = UserDataManager.getInstance().getToken();

        RxtimeUtil.timer(1000, new RxNext() {
            @Override
            public void next(Object obj) {
                if (token != null && token.length() != 0 && token1 != null && token1.length() != 0) {
                    user_info();
                } else {
                    finish();
                }
            }
        });
    }

    private void user_info() {
        Log.e("获取用户信息", "user_info");
        // The reply arrives in callBack under mark user_info, which leads to goToMainActivity.
        UtilsDataManager.getInstance().user_info(this, "user_info", UserDataManager.getInstance().getUser().getToken());
    }

    private void userInfo() {

    }

    @Override
    protected int getLaoutsId() {
        return R.layout.splashactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void joinData() {
    }

    @Override
    protected void getData() {

    }

    /**
     * AppUtils.isApproved picks the destination: true opens AGuideActivity and false opens
     * ShopMainActivity. The splash finishes either way, so Back does not return to it.
     */
    private void goToMainActivity() {
        if (AppUtils.isApproved()) {
            startActivity(new Intent(this, AGuideActivity.class));
        } else {
            startActivity(new Intent(this, ShopMainActivity.class));
        }
        this.finish();
    }

    /**
     * 请求数据成功回调
     *
     * @param rs
     */
    @Override
    public void loadOneData(AllPrames rs) {
        // Mark 1039 goes straight to the main screen. Mark 1040 writes an access_token preference
        // entry, opens WxLoginActivity and closes the splash.
        switch (rs.getMark()) {
            case 1039:
                goToMainActivity();
                break;
            case 1040:
                MyApplication.userInfoSP.putString("access_token",
                        "access_token");
                intent2Activity(WxLoginActivity.class);
                finish();
                break;
        }

    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup throws
     * NameNotFoundException.
     */
    private String getVersion() {
        PackageManager manager = this.getPackageManager();
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void callBack(Object object, String mark) {
        // Replies that arrive after uiTools is gone are dropped.
        if (uiTools == null) {
            return;
        }

        // An error only fills the error dialog's message; the switch below has no error case, so
        // no navigation follows from it.
        if (mark.equals("error")) {
            errorDialog.setMsg(object.toString());
        }

        // Every mark except start closes the progress dialog, so any reply, including an error,
        // ends the spinner that start opened.
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
        } else {
            uiTools.shutProgressDialog();
        }
        switch (mark) {
            case "isShow":
                IshowBean ishowBean = (IshowBean) object;
                // Both flags arrive as strings: exactly "1" maps to 1, and anything else maps to
                // 0.
                MyApplication.setSystemState(ishowBean.getData().getIs_show().equals("1") ? 1 : 0);
                MyApplication.setGame_jiuzhou_plan_is_show(ishowBean.getData().getIs_show_sideslip().equals("1") ? 1 : 0);
                Log.i("isshow", MyApplication.getSystemState() + "");
                // State 0 waits one second, then goes to the main screen if a stored user has a
                // token, or to WxLoginActivity if not. Any other state opens AGuideActivity at
                // once.
                if (MyApplication.getSystemState() == 0) {
                    MyApplication.setGame_jiuzhou_plan_is_show(ishowBean.getData().getIs_show_sideslip().equals("1") ? 1 : 0);
                    AppUtils.isApproved();
                    RxtimeUtil.timer(1000, new RxNext() {
                        @Override

                        public void next(Object obj) {
                            if (UserDataManager.getInstance().getUser() != null && UserDataManager.getInstance().getUser().getToken() != null) {
                                goToMainActivity();
                            } else {
                                intent2Activity(WxLoginActivity.class);
                                finish();
                            }
                        }
                    });

                } else {
                    startActivity(new Intent(this, AGuideActivity.class));
                    this.finish();
                }
                break;
            case "user_info":
                goToMainActivity();
                break;
            case "token_lose":
                intent2Activity(WxLoginActivity.class);
                break;

            // new_connect sends the isShow request again with an empty parameter map, and its
            // reply is handled in this method under mark isShow.
            case "new_connect":
                UtilsDataManager.getInstance().isShow(this, "isShow", new HashMap());
                break;

        }

    }


    @Override
    public void onADExposure() {
        // Once the ad is shown, the skip view appears and a one-second interval counts down.
        // Starting from 5, ticks one to five show 4 down to 0. On the sixth tick the count drops
        // below zero and is held at 0, the skip view is hidden, and the isShow request is sent;
        // its reply in callBack picks the next screen.
        go_view.setVisibility(View.VISIBLE);
        RxtimeUtil.interval(1000, new RxNext() {
            @Override
            public void next(Object obj) {
                count--;
                if (count < 0) {
                    count = 0;
                    go_view.setVisibility(View.GONE);
                    UtilsDataManager.getInstance().isShow(SplashActivity.this, "isShow", new HashMap());

                }
                time_txt.setText(count + "秒 跳过");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and interval callbacks in this class touch views and call finish, so
        // RxtimeUtil is asked to cancel its timers once the activity is destroyed.
        RxtimeUtil.cancel();

    }


    /**
     * Sends device 2, the app version name and the app key bawl. On success, is_show becomes the
     * system state, and the plan flag is set to 0 when extra is "1", else to 1. is_show 0 goes to
     * the main screen. Otherwise a stored user with a user token also goes there, and anyone else
     * is sent to ShopLoginActivity. A failure only sets the error dialog's message.
     */
    private void getVersionInfo() {
        Logger.e("版本信息:" + Constant.MARKET_NAME);
        HashMap<String, Object> map = new HashMap<>();
        map.put("device", 2);
        map.put("version", AppUtils.getVersionName());
        map.put("app", "bawl");
        Observable<BaseResponse<VersionInfoBean>> versionInfoBeanObservable = NetDataManager._allrxinternet.versionInfo(map);
        UtilsDataManager.getInstance().request(versionInfoBeanObservable, new ResponseCallBack<VersionInfoBean>() {
            @Override
            public void success(VersionInfoBean versionInfoBean) {
                MyApplication.setSystemState(versionInfoBean.is_show());
                MyApplication.setGame_jiuzhou_plan_is_show(versionInfoBean.getExtra().equals("1") ? 0 : 1);
                if (versionInfoBean.is_show() == 0) {
                    goToMainActivity();
                } else if (UserDataManager.getInstance().getUser() != null && UserDataManager.getInstance().getUser().getUserToken() != null) {
                    goToMainActivity();
                } else {
                    intent2Activity(ShopLoginActivity.class);
                    finish();
                }
            }

            @Override
            public void error(String errmsg) {
                errorDialog.setMsg(errmsg);
            }
        });
    }


}
