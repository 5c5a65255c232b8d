/*
 * Hosts a web game in a WebView and connects it to native payment, a side drawer and real-name and
 * minor play checks. Startup loads the stored user's game_url in a plain WebView, and getData
 * requests user info. Network results return through callBack, keyed by the mark string sent with
 * each request. They chain user_info to gamejiuzhousmrz or rzcsuccs, then user_infocheck, then
 * gamejiuzhousmrz_check, and finally updateState, which shows or hides the block view and dialogs.
 * Charge events from the event bus are parsed into requestMap, which stays in a field so the
 * pay-type dialog's later callback can reuse it before PayManager receives the server's pay data.
 */
package com.PrineTix.AboveStramer1;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.base.eventbus.Subscribe;
import allbase.base.eventbus.ThreadMode;
import allbase.base.nethttptool.RxNext;
import allbase.base.nethttptool.RxtimeUtil;
import allbase.m.GameEvent;
import allbase.utils.GlideManager;
import allbase.utils.MyJsonObject;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrineTix.AboveStramer1.custom.FloatView;
import com.PrineTix.AboveStramer1.dialog.PayTypeDialog;
import com.PrineTix.AboveStramer1.dialog.QiuzhouRedDaiLingDialog;
import com.PrineTix.AboveStramer1.dialog.QiuzhouRedLingDialog;
import com.PrineTix.AboveStramer1.game_four.bean.AlipayBean;
import com.PrineTix.AboveStramer1.game_four.bean.FloatLayoutBean;
import com.PrineTix.AboveStramer1.game_four.bean.GameDataBean;
import com.PrineTix.AboveStramer1.game_four.bean.GameInfoBean;
import com.PrineTix.AboveStramer1.game_four.bean.UserInfoBean;
import com.PrineTix.AboveStramer1.game_four.bean.WxBean;
import com.PrineTix.AboveStramer1.game_four.ui.WxLoginActivity;
import com.PrineTix.AboveStramer1.game_four.view.GameFourLeftViewNew;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.PrineTix.AboveStramer1.service.JpushManager;
import com.PrineTix.AboveStramer1.smrz.Smrz_Dialog;
import com.PrineTix.AboveStramer1.smrz.WchengnianSmrz_Dialog;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import pay.PayManager;
import pay.PayResultListener;
import pay.WeChatPayBean;

import sdk.PayListener;
import sdk.webview.AndroidInterface;

public class Main52FourActivity extends MvpAcitivity implements AllView, PayResultListener, RxNext {
    /**
     * Sent as the "game_id" string ("9") in every charge request this activity builds.
     */
    private int gameID=9;

    @BindView(R.id.view_top)
    View viewTop;

    @BindView(R.id.layout)
    FloatView layout;
    @BindView(R.id.all_web)
    LinearLayout all_web;
    @BindView(R.id.loading_img)
    ImageView loadingImg;
    @BindView(R.id.can_paly_view)
    RelativeLayout can_paly_view;

    /**
     * Created lazily on the first chouTi call; null means the drawer has never been opened.
     */
    private DrawerConsumer drawerConsumer;
    private AgentWeb agentWeb;

    private GameFourLeftViewNew gameLeftView;
    private UserInfoBean userInfoBean;
    private Smrz_Dialog smrz_dialog;
    private QiuzhouRedLingDialog qiuzhouRedDialog;
    private QiuzhouRedDaiLingDialog qiuzhouRedDaiLingDialog;
    private PayTypeDialog payTypeDialog;
    /**
     * Holds the last game info from the gamejiuzhousmrz or gamejiuzhousmrz_check result.
     */
    GameInfoBean gameInfoBean_smrz;
    /**
     * Gate for the authentication_lv "1" case in updateState: 0 lets smrz_dialog show once and
     * sets it to 1, while authentication_lv "2" resets it to 0.
     */
    private int tiaoguo_count=0;
    private WchengnianSmrz_Dialog wchengnianSmrz_dialog;
    private AndroidInterface androidInterface;
    /**
     * Only the WebView created by initWebview1; onKeyDown and onDestroy act on this one, not on
     * the AgentWeb view from initWebview.
     */
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the values are already set when it runs.
        setstatuesColor = false;
        goLogin = true;
        super.onCreate(savedInstanceState);
        // An intent that only brought an existing instance forward closes this new one at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {//防止重复创建activity
            finish();
        }
    }

    @Override
    protected void onResume() {
        JpushManager.setBadgeNumber(this);
        super.onResume();
        // gameLeftView is assigned only in initView, so this relies on initView having run first.
        gameLeftView.onResume();
    }

    @Override
    public void finish() {
        // Unregisters the left view's event bus subscription first; the back-key exit and
        // threadEvent both close through this method.
        gameLeftView.unRegisterEventBus();
        super.finish();
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void getData() {
        user_info();
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.main52fouractivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void threadEvent(AllPrames allPrames) {
        // Mark -63 saves the literal string "access_token" as the token, then opens the login
        // screen and closes; -95 just closes; other marks are ignored.
        if (allPrames.getMark() == -63) {
            //返回登陆
            MyApplication.userInfoSP.putString("access_token", "access_token");
            intent2Activity(WxLoginActivity.class);
            finish();
        }else if(allPrames.getMark()==-95){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FloatLayoutBean bean) {
        chouTi();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventCharge(GameEvent bean) {
        // Skipped while userInfoBean is still null, before the user_info result arrives; only "0"
        // blocks charging.
        if (userInfoBean!=null && userInfoBean.getData().getIs_can_recharge().equals("0")) {//权限，是否可以充值
            systemErrorDialog.setMsg("充值关闭中");
            return;
        }
        // Kept in fields because the pay-type dialog answers later through callBack ("pay_type_1"
        // or "pay_type_2"), which fills in this same map.
        chargeJson=bean.getMsg();
        requestMap=MyJsonObject.getMapData(bean.getMsg());
        String payType= (String) requestMap.get("payType");
        Log.e("payType:",payType+"");
        // Example: a msg with payType "2" gets game_id "9" and goes to commonGameChargeWeixin; a
        // missing, empty or other payType, such as "3", opens the pay-type dialog instead.
        if (!TextUtils.isEmpty(payType) && (payType.equals("1") || payType.equals("2"))){
            requestMap.put("payType",payType);
            requestMap.put("game_id",gameID+"");
            // parseInt cannot fail here because payType is already known to be "1" or "2".
            if(Integer.parseInt(payType)==1){
                //使用支付宝支付
                commonGameChargeAlipay(requestMap);
            }else{
                //使用微信支付
                commonGameChargeWeixin(requestMap);
            }
        }else {
            showPayModeWindow();
        }

    }
    private void showPayModeWindow() {
        //显示支付方式选择框
        payTypeDialog.showDilog();
    }
    private void commonGameChargeAlipay(Map<String,Object>maps) {
        Log.i("paycomman", MyApplication.jsonObject(maps));
        // The result returns to callBack under the same mark, which passes the AlipayBean to
        // alipay.
        UtilsDataManager.getInstance().commonGameChargeAlipay(Main52FourActivity.this,"commonGameChargeAlipay",maps);
    }
    private void commonGameChargeWeixin(Map<String,Object>maps) {
        // The WxBean result returns under "commonGameChargeWeixin" and goes to wxPay.
        UtilsDataManager.getInstance().commonGameChargeWeixin(Main52FourActivity.this,"commonGameChargeWeixin",maps);
    }

    /**
     * Opens the side drawer holding gameLeftView; the first call builds the drawer, and later
     * calls only reopen it and refresh the view.
     */
    private void chouTi() {
        MobclickAgent.onEvent(this, "jiuzhou_dk_chl");
        if (drawerConsumer == null) {
            drawerConsumer = new DrawerConsumer();
            // Scrim and shadow color 0 is fully transparent, so the game stays visible behind the
            // drawer without any tint.
            SmartSwipe.wrap(this)
                    .addConsumer(drawerConsumer)
                    .setHorizontalDrawerView(gameLeftView)
                    .setScrimColor(0)  //set scrim color for all directions, 蒙版颜色
                    .setShadowColor(0) //设置抽屉阴影颜色
                    .unlockAllDirections();
            // All directions are unlocked above and horizontal is then locked, so the drawer moves
            // through open() calls rather than user swipes.
            drawerConsumer.setDisableSwipeOnSettling(true);
            drawerConsumer.lockHorizontal(); //禁止水平消费滑动
            gameLeftView.setDrawerConsumer(drawerConsumer);
            gameLeftView.setFloatView(layout);
            // The first open is posted to a later main-thread pass, after the drawer setup above
            // has taken effect; open(true, 1) animates to the fully open fraction 1.
            gameLeftView.post(new Runnable() {
                @Override
                public void run() {
                    drawerConsumer.open(true, 1); //打开动画   百分比0~1

                    drawerConsumer.lockHorizontal(); //禁止水平消费滑动
                    gameLeftView.initValue();

                }
            });
            Log.i("clickitem","laile--> ");
        } else {
            // Performs the same open, lock and refresh as the posted first run, called directly
            // because the drawer already exists.
            drawerConsumer.open(true, 1); //打开动画   百分比0~1
            drawerConsumer.lockHorizontal(); //禁止水平消费滑动
            gameLeftView.initValue();
            Log.i("clickitem","laile--> heheh");
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Replaced by a new instance in initWebview1 below, and again if initWebview runs.
        androidInterface=new AndroidInterface();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        ViewHight(viewTop);
        gameLeftView=new GameFourLeftViewNew(this);
        gameLeftView.setActivity(this);
        smrz_dialog=new Smrz_Dialog(this,this);
        wchengnianSmrz_dialog=new WchengnianSmrz_Dialog(this,this);
        qiuzhouRedDialog=new QiuzhouRedLingDialog(this);
        qiuzhouRedDaiLingDialog=new QiuzhouRedDaiLingDialog(this,this);
        payTypeDialog=new PayTypeDialog(this,this);
        // Registered here and removed in onDestroy, so pay results reach onPaySuccess, onPayError
        // and onPayCancel while the activity lives.
        PayListener.getInstance().addListener(this);
        // The floating view shows only when the flag equals 1; any other value hides it.
        if(MyApplication.getGame_jiuzhou_plan_is_show()==1){
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
        }
        // The stored game URL loads at once, without waiting for the user_info check started in
        // getData.
        initWebview1(UserDataManager.getInstance().getUser().getGame_url());
    }

    private void initWebview1(String _url) {
        androidInterface=new AndroidInterface();
        webView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        initWebViewSettings(webView);
        // The WebView fills all_web, and its first request carries a Referer header.
        all_web.addView(webView);
        Map<String, String> map = new HashMap<>();
        map.put("Referer", "http://www.v3.sdk.gamehost.example");
        webView.loadUrl(_url, map);
        // Pages reach androidInterface as the JavaScript object AndroidJs.
        webView.addJavascriptInterface(androidInterface, "AndroidJs");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing these schemes goes to an outside app through pay. Returning
                // true keeps the WebView from loading it, and other URLs get default handling.
                if (url.contains("weixin://") || url.contains("alipays://")) {
                    Logger.e(url);
                    pay(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }


        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger.e(consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Downloads are not handled in the WebView; their URL goes to the system through toSysWeb.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                toSysWeb(url);
            }
        });
    }

    private void toSysWeb(String url) {
        Uri uri = Uri.parse(url);
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void pay(String url) {
        // Uses the same ACTION_VIEW dispatch as toSysWeb, for the payment schemes caught in
        // shouldOverrideUrlLoading.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));//url为支付宝或微信的支付链接
        startActivity(intent);
    }

    private void initWebViewSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        // Wide viewport together with overview mode scales the page to the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Every load goes to the network; cached copies are not used.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, hence the version check; with it set, HTTPS
        // pages may load HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
    /**
     * Parameters of the last charge event; null until the first event, and the pay_type callback
     * cases use them as they stand.
     */
    private Map<String, Object> requestMap;
    private String chargeJson;
    /**
     * Back-press count for exitOutApp: 0 means no recent press, and it returns to 0 one second
     * after the first press.
     */
    int numcount=0;

    //点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {

        // Acts on the key-down: web history is walked back first, and only when it is empty does
        // the exit prompt run; the back event is always consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&event.getAction() != KeyEvent.ACTION_UP) {
            if (webView != null) {
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    exitOutApp();
                }

            } else {
                exitOutApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitOutApp() {
        // Example: a press at 0 s shows the toast, starts the 1000 ms reset timer and sets
        // numcount to 1. A second press at 0.6 s finishes the activity, while one at 1.2 s finds
        // numcount reset and shows the toast again.
        if(numcount==0){
            ToastUtils.info("再按一次退出");
            if(numcount==0){
                RxtimeUtil.timer(1000L, new RxNext() {
                    @Override
                    public void next(Object obj) {
                        numcount=0;
                    }
                });
            }
            numcount++;
        }else  if(numcount>=1){
            exitApp();
        }
    }
    public void exitApp(){
        finish();
    }
    private Disposable disposable;

    public void cancel() {
        // Disposes only a live subscription, so a null field or a repeated call does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    private void user_info(){
        // Answered in callBack under "user_info", which goes to usersmrz_info.
        UtilsDataManager.getInstance().user_info(this,"user_info", UserDataManager.getInstance().getUser().getToken());
    }
    private void usersmrz_info(Object object){
        userInfoBean=(UserInfoBean)object;
        // Users with is_authentication "0" get the game config, which decides on smrz_dialog; any
        // other value goes to rzcsuccs.
        if(userInfoBean.getData().getIs_authentication().equals("0")){
            UtilsDataManager.getInstance().gamejiuzhou(this,"gamejiuzhousmrz");
        }else{
            //如果实名认证成功直接走下面流程
            rzcsuccs();
        }
    }

    @Override
    public void next(Object obj) {
        Log.i("smrzupdate","----> : user_infocheck");
        UtilsDataManager.getInstance().user_info(this,"user_infocheck", UserDataManager.getInstance().getUser().getToken());
    }

    @Override
    public void callBack(Object object, String mark) {
        // Results that arrive while viewTop is null, when the views are not bound, are dropped.
        if(viewTop==null)return;
        // Each case matches the mark string given with a request or dialog event; unknown marks do
        // nothing.
        switch (mark){
            case "chehuan":
                chouTi();
                break;
            case "quitgame":
                can_paly_view.setVisibility(View.VISIBLE);
                break;
            case "gamejiuzhou":
                initGameData((GameInfoBean) object);
                break;
            case "gamejiuzhou_error":
                // Fallback for when the game config request fails; initWebview appends the account
                // name after "token=".
                initWebview("http://issue.gameportal.example/sdk/game/aid/762/gid/1130/?token=");
                break;
            case "gamejiuzhousmrz":
                gameInfoBean_smrz=(GameInfoBean) object;
                gamejiuzhousmrz(gameInfoBean_smrz);
                break;
            case "gamejiuzhousmrz_check":
                gameInfoBean_smrz=(GameInfoBean) object;
                updateState(gameInfoBean_smrz);
                break;
            case "user_info":
                usersmrz_info(object);
                break;
            case "user_infocheck":
                userInfoBean=(UserInfoBean)object;
                UtilsDataManager.getInstance().gamejiuzhou(this,"gamejiuzhousmrz_check");
                break;
            case "rzcsuccs":
                rzcsuccs();
                break;
            case "click_open_warld":
                UtilsDataManager.getInstance().getregisterreward(this,"getregisterreward");
                break;
            case "game_jiuzhou_task_getGameDataBean":
                GameDataBean gameDataBean=(GameDataBean)object;
                // Example: level 12 shows as "12级".
                layout.setlevelTxt(gameDataBean.getLevel()+"级");
                break;
            case "getregisterreward":
                // The message is set only when the float-view flag is 1, the same flag that shows
                // the view in initView.
                if(MyApplication.getGame_jiuzhou_plan_is_show()==1){
                    String msg=object.toString();
                    qiuzhouRedDialog.setMsg(msg);
                }

                break;
            case "isregisterreward"://未领取时弹出领取红包的页面
                // "0" means the reward is not yet taken, so the claim dialog opens; other values
                // leave it closed.
                if(object.toString().equals("0")){
                    qiuzhouRedDaiLingDialog.showDilog();
                }

                break;
            case "commonGameChargeAlipay":
                alipay((AlipayBean) object);
                break;
            case "commonGameChargeWeixin":
                wxPay((WxBean) object);
                break;
            case "pay_type_1":
                // Reuses requestMap from the last charge event and forces the chosen payType.
                requestMap.put("payType","1");
                requestMap.put("game_id",gameID+"");
                commonGameChargeAlipay(requestMap);
                break;
            case "pay_type_2":
                requestMap.put("payType","2");
                requestMap.put("game_id",gameID+"");
                commonGameChargeWeixin(requestMap);
                break;
        }
    }
    /**
     * Copies the six pay_data fields one to one into the bean PayManager expects.
     */
    private void wxPay(WxBean wxBean) {
        WeChatPayBean weChatPayBean=new WeChatPayBean();
        WeChatPayBean.DataBean dataBean=new WeChatPayBean.DataBean();
        dataBean.setPartnerid(wxBean.getData().getPay_data().getPartnerid());
        dataBean.setNoncestr(wxBean.getData().getPay_data().getNoncestr());
        dataBean.setPrepayid(wxBean.getData().getPay_data().getPrepayid());
        dataBean.setTimestamp(wxBean.getData().getPay_data().getTimestamp());
        dataBean.setPackageX(wxBean.getData().getPay_data().getPackageX());
        dataBean.setSign(wxBean.getData().getPay_data().getSign());
        weChatPayBean.setData(dataBean);
        // PayManager's first argument is 1 here and 2 in alipay, the reverse of the payType values
        // "1" (commonGameChargeAlipay) and "2" (commonGameChargeWeixin) used in requestMap.
        PayManager.getInstance(this).pay(1, weChatPayBean, MyApplication.getInstance().api);
    }
    private void alipay(AlipayBean alipayBean){
        // For this channel only the server-supplied body string is passed.
        PayManager.getInstance(this).pay(2, alipayBean.getData().getPay_data().getBody());
    }

    private void rzcsuccs(){
        // The dialog opens only for a minor ("0") who may not play (is_can_play not "1"); adults
        // and allowed minors pass, and the re-check below always runs.
        if(!userInfoBean.getData().getIs_adults().equals("0") || userInfoBean.getData().getIs_can_play().equals("1")){
        }else{
            wchengnianSmrz_dialog.showDilog();
        }
        //再请求一遍实名认证信息
        UtilsDataManager.getInstance().user_info(this,"user_infocheck", UserDataManager.getInstance().getUser().getToken());
    }

    private void updateState(GameInfoBean infoBean){
        // authentication_lv "0" unblocks play and closes the minor dialog whatever the user data
        // says; otherwise the user's is_authentication decides.
        if(infoBean.getData().getAuthentication_lv().equals("0")){
            can_paly_view.setVisibility(View.GONE);
            wchengnianSmrz_dialog.dissDialog();
        }else{
            // The same rule holds for is_authentication "1" here and "2" below. Minors play only
            // with is_can_play "1"; otherwise can_paly_view covers the game and the dialog shows.
            // Adults are always unblocked, and a null userInfoBean skips every branch.
            if(userInfoBean!=null && userInfoBean.getData().getIs_authentication().equals("1")){//已经认证
                if(userInfoBean!=null && userInfoBean.getData().getIs_adults().equals("0")){//未成年

                    if(userInfoBean.getData().getIs_can_play().equals("1")){ //可以玩游戏
                        can_paly_view.setVisibility(View.GONE);
                        wchengnianSmrz_dialog.dissDialog();
                    }else{
                        can_paly_view.setVisibility(View.VISIBLE);
                        wchengnianSmrz_dialog.showDilog();
                    }
                }
                if(userInfoBean!=null && userInfoBean.getData().getIs_adults().equals("1")){//成年
                    can_paly_view.setVisibility(View.GONE);
                    wchengnianSmrz_dialog.dissDialog();
                }
            }
            if(userInfoBean!=null && userInfoBean.getData().getIs_authentication().equals("0")){
                if(infoBean.getData().getAuthentication_lv().equals("1")){
                    // Example: two checks with level "1" show smrz_dialog only on the first; a "2"
                    // shows it every time and resets the count, so a following "1" shows it once
                    // more.
                    if(tiaoguo_count==0){
                        tiaoguo_count=1;
                        smrz_dialog.showDilog(infoBean);
                    }
                }else if(infoBean.getData().getAuthentication_lv().equals("2")){
                    tiaoguo_count=0;
                    smrz_dialog.showDilog(infoBean);
                }else if(infoBean.getData().getAuthentication_lv().equals("0")){
                    tiaoguo_count=0;
                }
            }
            if(userInfoBean!=null && userInfoBean.getData().getIs_authentication().equals("2")){
                if(userInfoBean!=null && userInfoBean.getData().getIs_adults().equals("0")){//未成年
                    if(userInfoBean.getData().getIs_can_play().equals("1")){ //可以玩游戏
                        can_paly_view.setVisibility(View.GONE);
                        wchengnianSmrz_dialog.dissDialog();
                    }else{
                        can_paly_view.setVisibility(View.VISIBLE);
                        wchengnianSmrz_dialog.showDilog();
                    }
                }
                if(userInfoBean!=null && userInfoBean.getData().getIs_adults().equals("1")){//成年
                    can_paly_view.setVisibility(View.GONE);
                    wchengnianSmrz_dialog.dissDialog();
                }
            }
        }

    }

    private void gamejiuzhousmrz(GameInfoBean gameInfoBean){
        // authentication_lv "0" needs no dialog; any other value shows smrz_dialog with the game
        // info.
        if(gameInfoBean.getData().getAuthentication_lv().equals("0")){

        }else{
            smrz_dialog.showDilog(gameInfoBean);
        }
    }

    private void initWebview(String _url){
        androidInterface=new AndroidInterface();
        // Example: a base ending in "?token=" and the account "u1" give
        // "...?token=u1&app=52_world".
        _url=_url+UserDataManager.getInstance().getUser().getAccountname()+"&app=52_world";
        Log.e("url-->",_url);
        // AgentWeb places its own WebView, with a default progress bar, into all_web as well.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(all_web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()//
                .ready()
                .go(_url);
        // Uses the same AndroidJs bridge name as the first WebView, on a fresh androidInterface.
        agentWeb.getWebCreator().getWebView().addJavascriptInterface(androidInterface, "AndroidJs");
    }
    private void initGameData(GameInfoBean gameInfoBean){
        initWebview(gameInfoBean.getData().getUrl());
        // The loading image is set only when its URL is non-null and non-empty.
        if(gameInfoBean.getData().getImg()!=null && gameInfoBean.getData().getImg().length()>0){
            GlideManager.getInstance().I_V2(gameInfoBean.getData().getImg(),loadingImg,this);
        }
    }

    @Override
    protected void joinData() {
        super.joinData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending subscription, drops the listener added in initView and frees the
        // WebView from initWebview1.
        cancel();
        PayListener.getInstance().removeListener(this);
        webView.destroy();
    }
    @Override
    public void onPaySuccess() {
        ToastUtils.info("支付成功");
    }

    @Override
    public void onPayError() {
        // Error and cancel show the same message.
        ToastUtils.info("支付取消");
    }
    @Override
    public void onPayCancel() {
        ToastUtils.info("支付取消");
    }
}
