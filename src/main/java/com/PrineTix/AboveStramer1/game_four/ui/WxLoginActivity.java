/*
 * Runs the login screen, where the WeChat and phone one-click buttons only act after the agreement
 * box is ticked. WeChat login sends a SendAuth request, and the resulting code comes back through
 * threadEvent with mark 0. loginWithWxCode then posts it to authChannelWeChat, and the
 * AliyunTokenBean reply goes to phoneToken. Phone login sets up the shared PhoneNumberAuthHelper
 * and asks for a token; onTokenSuccess swaps that token through login_aliyun_phone, which also
 * ends in phoneToken. phoneToken saves the user and token, then getPlayerInfo stores the player
 * data and opens ShopMainActivity. callBack serves the mark-based UtilsDataManager flow, where a
 * wx_login token leads to user_info and then to the main screen.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.m.GameUser;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;
import allbase.view.ShapeTextView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.AppUtils;
import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.AliyunTokenBean;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.dialog.Error2Dialog;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.game_four.bean.Tokenbean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.PrineTix.AboveStramer1.shop.activity.ShopMainActivity;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.PrineTix.AboveStramer1.view.CommanWebViewActivity;
import com.PrineTix.AboveStramer1.wxapi.Appconfig;
import com.PrineTix.AboveStramer1.wxapi.AuthPageConfig;
import com.PrineTix.AboveStramer1.wxapi.BaseUIConfig;
import com.PrineTix.AboveStramer1.wxapi.ExecutorManager;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.orhanobut.logger.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.snail.antifake.deviceid.macaddress.MacAddressUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import sdk.Constant;

public class WxLoginActivity extends MvpAcitivity implements AllView,TokenResultListener {



    @BindView(R.id.btn_weixin_click)
    ShapeTextView btnWeixinClick;

    @BindView(R.id.btn_phone_click)
    ShapeTextView btnPhoneClick;

    @BindView(R.id.code_number_input)
    MaterialEditText codeNumberInput;
    @BindView(R.id.tv_phone_login_tip)
    TextView tv_phone_login_tip;
    @BindView(R.id.ll_other_login_type)
    LinearLayout ll_other_login_type;

    /**
     * Keeps the last code passed to wx_login(String), so the "mm_code" branch of callBack can send
     * it again with the current phone input.
     */
    private String mm_code = "";

    @Override
    protected int getLaoutsId() {
        return R.layout.wxloginactivity;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag already holds false while the base onCreate
        // runs.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding has to happen before any @BindView field is touched below, including cb_agree
        // and the input and layout fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // The dialogs are created here because the network callbacks, the token listeners and
        // threadEvent all report through them and assume they exist.
        error2Dialog = new Error2Dialog(this,null);
        error2Dialog.setAllView(this);
        errorDialog = new ErrorDialog(this,null);



        // If AppUtils.isApproved() is false, the agreement box starts out ticked; otherwise the
        // user has to tick it.
        if(!AppUtils.isApproved())
        cb_agree.setChecked(true);

        // The input stays invisible whether or not a saved token exists.
        if(UserDataManager.getInstance().getUser().getToken()!= null && UserDataManager.getInstance().getUser().getToken().length() !=0)
        {

            codeNumberInput.setVisibility(View.INVISIBLE);
        }else{

            codeNumberInput.setVisibility(View.INVISIBLE);
        }

        tv_phone_login_tip.setVisibility(View.VISIBLE);
        btnPhoneClick.setVisibility(View.VISIBLE);
        ll_other_login_type.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_weixin_click,R.id.textForget,R.id.textRegister,R.id.yingsi,R.id.yonghu,R.id.btn_phone_click})
    public void onViewClicked(View view) {
        // Clicks on textForget and textRegister are bound but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.btn_weixin_click:
                if(!cb_agree.isChecked()) {
                    ToastUtils.showToast("请勾选同意《用户协议》《隐私政策》即可登录");
                    return;
                }
              wxLogin();
                break;
            case R.id.btn_phone_click:
                if(!cb_agree.isChecked()) {
                    ToastUtils.showToast("请勾选同意《用户协议》《隐私政策》即可登录");
                    return;
                }
                aly_oneLogin();
                break;
            case R.id.yingsi:
                yinsizhengce();
                break;

            case R.id.yonghu:
                yonghuxieyi();
                break;
        }
    }
    /**
     * Only sends the request; the reply code is delivered later as an AllPrames event that
     * threadEvent handles.
     */
    public void wxLogin(){
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_com.baolai.zsyx";
        MyApplication.getInstance().getApi().sendReq(req);
    }

    @Override
    public void callBack(Object object, String mark) {

        // Null bound views or a null uiTools mean the screen is gone, so late callbacks are
        // dropped.
        if(cb_agree == null)
            return;
        if(uiTools == null)
            return;
        // An "error" mark sets the message but does not return, so the code continues below and
        // the progress dialog is hidden.
        if(mark.equals("error"))
        {
            errorDialog.setMsg_2(object.toString());
        }
        // "start" only opens the progress dialog; every other mark closes it first and then runs
        // its case.
        if(mark.equals("start")){
            uiTools.showProgressDialog();
            return;
        }else {
            uiTools.shutProgressDialog();
        }

        switch (mark)
        {

            case "wx_login":
                // Each case casts object to the type its mark implies; a different type here would
                // throw ClassCastException.
                Tokenbean tokenbean = (Tokenbean) object;
                GameUser user = UserDataManager.getInstance().getUser();
                // The new token goes both into the saved GameUser and into userInfoSP under
                // "token". user_info then reads it back from UserDataManager.
                user.setToken(tokenbean.getData().getToken());
                UserDataManager.getInstance().savaUser(user);
                MyApplication.userInfoSP.putString("token",user.getToken());
                user_info();
                 break;
            case "user_info":
                goToMainActivity();
                break;
            case "mm_code":
                // An empty input leaves phone as "", which is sent along with the stored mm_code.
                String phone = "";
                if(codeNumberInput.getText().toString()!= null && codeNumberInput.getText().toString().length() >= 1)
                    phone = codeNumberInput.getText().toString();

                UtilsDataManager.getInstance().wx_login(this,"wx_login",mm_code, phone);
                break;

            case "login_aliyun_phone":
                break;
        }


    }

    private void phoneToken(AliyunTokenBean object){
        GameUser user;
        // In the approved branch a new GameUser with fixed id and nickname is built. Its fixed
        // token is overwritten at once by object.getToken(), so the server token is what gets
        // saved.
        if (AppUtils.isApproved()) {
            user = new GameUser();
            user.setId("99999");
            user.setToken("xmkjmmmm99999");
            user.setNickname("jkuio90");
            user.setUserToken(object.getUser_token());
            user.setToken(object.getToken());
            user.setGame_url(object.getGame_url());
            user.setChannel(object.getChannel());
            user.setSign(object.getSign());
            UserDataManager.getInstance().savaUser(user);
            MyApplication.userInfoSP.putString("token",user.getToken());
            // 请求用户信息
            getPlayerInfo();
        } else {
            // Otherwise the existing user is updated in place, keeping its id and nickname and
            // replacing the token fields from the reply.
            user = UserDataManager.getInstance().getUser();
            user.setUserToken(object.getUser_token());
            user.setToken(object.getToken());
            user.setGame_url(object.getGame_url());
            user.setChannel(object.getChannel());
            user.setSign(object.getSign());
            UserDataManager.getInstance().savaUser(user);
            MyApplication.userInfoSP.putString("token",user.getToken());
            // 请求用户信息
            getPlayerInfo();
        }
    }



    private void goToMainActivity() {
        // finish() takes the login screen out of the back stack, so Back from the main screen does
        // not return here.
        startActivity(new Intent(this, ShopMainActivity.class));
        finish();
    }

    @Override
    protected void threadEvent(AllPrames event) {

        // Mark 0 carries the authorization code in getT(); -4 and -2 only show a message in the
        // error dialog.
        switch (event.getMark()) {
            case 0:
                loginWithWxCode(event.getT().toString());
                break;
            case -4:
                errorDialog.setMsg_2("用户拒绝授权");
                break;
            case -2:
                errorDialog.setMsg_2("用户取消");
                break;

            default:
                break;
        }
        // This check is outside the switch. For mark -63 it overwrites the stored "access_token"
        // and "token" with their own key names as values.
        if (event.getMark() == -63) {
            MyApplication.userInfoSP.putString("access_token","access_token");
            MyApplication.userInfoSP.putString("token","token");

        }
    }


    private ErrorDialog errorDialog;
    private Error2Dialog error2Dialog;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    private void loginWithWxCode(String code) {

        // Every entry is copied into the form body, and HashMap order does not matter for a form.
        // The log line prints only the keys, so the code and id values are not logged.
        Map<String, String> params = new HashMap<>();

        params.put("is_bind_wechat", "0");
        params.put("channel", Constant.CHANNEL);
        // 授权码
        params.put("code", code);
        // The android_id field is filled from MacAddressUtils.getMacAddress.
        params.put("android_id", MacAddressUtils.getMacAddress(this));
        params.put("market", Constant.MARKET_NAME);
        Logger.e("微信登录参数:" + params.keySet());
        //包装完成的RequestBody
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());

        }



        Observable observable = NetDataManager._allrxinternet.authChannelWeChat(builder.build());
        // A successful reply takes the same phoneToken path as phone login; a failure only shows
        // the message.
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<AliyunTokenBean>() {
            @Override
            public void success(AliyunTokenBean aliyunTokenBean) {
                phoneToken(aliyunTokenBean);
            }

            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }


    private AuthPageConfig mUIConfig;
    /**
     * Besides sending the code, this keeps it in mm_code and puts it on the clipboard as plain
     * text through copy.
     */
    private void wx_login(String code) {
        mm_code = "" + code;
        Log.i("wx_login", "code--> " + code);
        copy(code);
        String phone = "";
        if(codeNumberInput.getText().toString()!= null && codeNumberInput.getText().toString().length() >= 1)
            phone = codeNumberInput.getText().toString();

        UtilsDataManager.getInstance().wx_login(this,"wx_login",code, phone);
    }
    private void copy(String code) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, code);
        clipboard.setPrimaryClip(clip);
    }

    private void user_info()
    {
        // Uses the token saved just before in the "wx_login" case; its reply comes back to
        // callBack as "user_info".
        UtilsDataManager.getInstance().user_info(this,"user_info",UserDataManager.getInstance().getUser().getToken());
    }

    private void yinsizhengce()
    {
        Bundle bundle = new Bundle();
        bundle.putString("url","https://app.example/sever/privacy.html");
        bundle.putString("title","隐私政策");
        intent2Activity(CommanWebViewActivity.class,bundle);
    }

    private void yonghuxieyi()
    {
        Bundle bundle = new Bundle();
        bundle.putString("url","https://app.example/sever/server.html");
        bundle.putString("title","用户协议");
        intent2Activity(CommanWebViewActivity.class,bundle);
    }

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    @BindView(R.id.yingsi)
    TextView yingsi;
    @BindView(R.id.yonghu)
    TextView yonghu;
    @BindView(R.id.textForget)
    TextView textForget;
    @BindView(R.id.textRegister)
    TextView textRegister;

    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.txt_login_click)
    TextView txtLoginClick;
    @BindView(R.id.admin_number_input)
    MaterialEditText adminNumberInput;
    @BindView(R.id.admin_passworld)
    MaterialEditText adminPassworld;

    @BindView(R.id.phone_view)
    LinearLayout phoneView;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;


    private void aly_oneLogin()
    {
        // The order matters: sdkInit sets mPhoneNumberAuthHelper and mUIConfig, which oneKeyLogin
        // and both token callbacks dereference.
        sdkInit();
        oneKeyLogin();
    }


    /**
     * 初始化事件
     */
    public void sdkInit() {

        // The helper instance is shared through MyApplication; this screen registers itself as its
        // listener, so token results arrive in onTokenSuccess and onTokenFailed.
        mPhoneNumberAuthHelper = MyApplication.getInstance().mPhoneNumberAuthHelper;
        mPhoneNumberAuthHelper.setAuthListener(this);
        mUIConfig = BaseUIConfig.init(Appconfig.UI_TYPE.FULL_PORT, this, mPhoneNumberAuthHelper);

    }
    //一键登录
    private void oneKeyLogin() {
        // Always passes 20000 as the timeout value.
        getLoginToken(20000);
    }


    /**
     * 获取登录token
     */
    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        // The message is shown right after the request; onTokenSuccess closes the dialog when the
        // code is "600001".
        errorDialog.setMsg("正在唤起授权页");
    }



    /**
     * 退出登录页
     */
    public void exitLoginPage() {
        // The quit call is handed to ExecutorManager and then posted back with runOnUiThread, so
        // quitLoginPage always runs on the main thread.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });

    }
    private TokenRet tokenRet = null;


    private void getPhone(String token)
    {
        exitLoginPage();
        // aliToken keeps the last token obtained here; only phoneReLogin gets it as an argument.
        aliToken = token;
        phoneReLogin(token);
    }



    private String aliToken;

    private void phoneReLogin(String code)
    {
        Logger.e("手机号绑定");

        // Swaps the helper's token for an AliyunTokenBean. As with WeChat login, success continues
        // in phoneToken and failure shows the message.
        UtilsDataManager.getInstance().login_aliyun_phone(code, new ResponseCallBack<AliyunTokenBean>() {
            @Override
            public void success(AliyunTokenBean aliyunTokenBean) {
                Logger.e("success");
                phoneToken(aliyunTokenBean);

            }

            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }

    @Override
    public void onTokenSuccess(String s) {
        Logger.e("onTokenSuccess");
        try {

            // Gson parses the result into tokenRet. Any parse or later exception is caught below
            // and only printed, so the page may stay open.
            tokenRet = new Gson().fromJson(s, TokenRet.class);
            if ("600001".equals(tokenRet.getCode())) {
                errorDialog.dissDialog();
            }
            // Only on code "600000" is the token used: the login page is quit, the token is
            // exchanged, and the UI config is released.
            if ("600000".equals(tokenRet.getCode())) {
                getPhone(tokenRet.getToken());
                Logger.e("token received");
                mUIConfig.release();

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTokenFailed(String s) {
        Logger.e("onTokenFailed:" + s);
        // The login page is quit before parsing, so it closes even when the result string cannot
        // be parsed.
        mPhoneNumberAuthHelper.quitLoginPage();

        try {
            TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
            // "600008" and "600015" get fixed messages. "700000" and every other code show the msg
            // from the result.
            if ("700000".equals(tokenRet.getCode())) {
                errorDialog.setMsg(tokenRet.getMsg());
            } else if ("600008".equals(tokenRet.getCode())) {
                errorDialog.setMsg("4G网络未开启,请开启后重试");
            } else if(tokenRet.getCode().equals("600015")) {
                errorDialog.setMsg("未开启4G流量网络");
            }else {
                errorDialog.setMsg(tokenRet.getMsg());
            }


        } catch (Exception e) {

            e.printStackTrace();
        }
        // Runs after the try block, so the UI config is released even when parsing throws.
        mUIConfig.release();
    }
    /**
     * 获取玩家信息
     */
    private void getPlayerInfo() {

        uiTools.showProgressDialog();

        // The player info request always sends the fixed argument "1024".
        Observable observable = NetDataManager._allrxinternet.getPlayerInfo("1024");
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<PlayerInfoBean>() {
            @Override
            public void success(PlayerInfoBean playerInfoBean) {
                Logger.e("" + playerInfoBean.getGame_data().getClass().getSimpleName());
                uiTools.shutProgressDialog();

                // The player info is stored in the PlayerInfoManager singleton before navigating,
                // so the next screen can read it.
                PlayerInfoManager.INSTANCE.setPlayerInfo(playerInfoBean);

                goToMainActivity();

            }

            @Override
            public void error(String msg) {
                uiTools.shutProgressDialog();

                errorDialog.setMsg(msg);
            }
        });
    }
}
