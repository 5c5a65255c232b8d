/*
 * Builds the settings screen and handles its actions without a presenter. initView fills the
 * avatar, the phone number or a bind prompt, the player id and the version label from the stored
 * PlayerInfoBean, and starts the ad view that onDestroy releases. onViewClicked sends each tap to
 * its action. Logout clears and saves the user token, posts an EventBus mark and opens
 * WxLoginActivity. Support chat goes through IMUtils and reaches goToOnlineActivity, and the
 * version check goes through UtilsDataManager and returns in callBack under the flag "isShow".
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllPrames;
import allbase.base.IMineView;
import allbase.base.MvpAcitivity;
import allbase.base.eventbus.EventBus;
import allbase.utils.GlideManager;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.AppUtils;
import com.PrineTix.AboveStramer1.IMUtils;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.IshowBean;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.custom.AdsView;
import com.PrineTix.AboveStramer1.dialog.DownQianDialog;
import com.PrineTix.AboveStramer1.game_four.ui.WxLoginActivity;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gyf.immersionbar.ImmersionBar;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/*设置页面
* */
public class PerSonCenterSetActivity extends MvpAcitivity implements IMineView , AllView {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.rt_user_header)
    RelativeLayout rtUserHeader;
    @BindView(R.id.iv_online_user)
    ImageView ivOnlineUser;
    @BindView(R.id.iv_jiangli)
    ImageView ivJiangli;
    @BindView(R.id.rt_online_guest)
    RelativeLayout rtOnlineGuest;
    @BindView(R.id.rt_bindphone)
    RelativeLayout rtBindphone;
    @BindView(R.id.rt_clearCache)
    RelativeLayout rtClearCache;
    @BindView(R.id.iv_update_app)
    ImageView ivUpdateApp;
    @BindView(R.id.iv_update_app_hongdian)
    ImageView ivUpdateAppHongdian;
    @BindView(R.id.rt_version_app_update)
    RelativeLayout rtVersionAppUpdate;
    @BindView(R.id.rt_about)
    RelativeLayout rtAbout;
    @BindView(R.id.iv_exit_login)
    ImageView ivExitLogin;
    @BindView(R.id.back_click)
    ImageView backClick;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.user_id_txt)
    TextView userIdTxt;
    @BindView(R.id.beta_txt)
    TextView betaTxt;
    @BindView(R.id.ads_auto)
    AdsView adsAuto;
    /**
     * Created once in initView and only given a message when the server version differs from the
     * installed one.
     */
    private DownQianDialog downQianDialog;

    @Override
    protected void initInjector() {
        // Turns off the base-class presenter flag; this screen makes its requests through
        // UtilsDataManager and IMUtils instead of an mPresenter.
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the lines below, which all use bound fields such as viewTop, phoneTxt
        // and adsAuto; they would still be null otherwise.
        ButterKnife.bind(this);
        downQianDialog=new DownQianDialog(this);
        ViewHight(viewTop);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        PlayerInfoBean playerInfo = PlayerInfoManager.INSTANCE.getPlayerInfo();
        Logger.e("玩家信息->" + new Gson().toJson(playerInfo));
        // Both the player info and its game_data must be present; when game_data is null, the
        // phone, avatar and id are left at their layout defaults.
        if (playerInfo!=null&&playerInfo.getGame_data()!=null){
            // A null or empty phone shows the bind prompt text in place of the number.
            if (playerInfo.getPhone()!=null&&playerInfo.getPhone().length()!=0){
                phoneTxt.setText(playerInfo.getPhone());
            }else {
                phoneTxt.setText("绑定有礼");
            }
            GlideManager.getInstance().I_V2Rounds(playerInfo.getHead_img(),ivHeader,this,40);
            // When Gson reads game_data without a concrete type it produces a LinkedTreeMap, so
            // the map is written back to JSON and read again as GameData to reach player_id. Any
            // other runtime type skips the id label.
            if(playerInfo.getGame_data() instanceof LinkedTreeMap){
                PlayerInfoBean.GameData gameData = new Gson().fromJson(new Gson().toJson(playerInfo.getGame_data()), PlayerInfoBean.GameData.class);
                userIdTxt.setText(""+gameData.getPlayer_id());
            }
        }
        // The label is the string from AppUtils.getVersion with "V " in front.
        betaTxt.setText("V "+AppUtils.getVersion());
        adsAuto.loadAds(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // own creation steps.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void threadEvent(AllPrames event) {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLaoutsId() {
        return R.layout.activity_personcenterset;
    }

    @OnClick({ R.id.rt_user_header, R.id.rt_online_guest, R.id.rt_bindphone, R.id.rt_clearCache,
            R.id.rt_version_app_update, R.id.rt_about, R.id.iv_exit_login, R.id.back_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click://返回
                finish();
                break;
            case R.id.iv_exit_login://退出登陆
                MobclickAgent.onEvent(this,"jiuzhou_shezhi_tc");
                // The token becomes an empty string and the user token null, and the same user
                // object is then written back through savaUser so the cleared values are stored.
                UserDataManager.getInstance().getUser().setToken("");
                UserDataManager.getInstance().getUser().setUserToken(null);
                UserDataManager.getInstance().savaUser(UserDataManager.getInstance().getUser());
                // Posts mark -95 to other EventBus subscribers before this screen opens the login
                // activity and finishes itself.
                sendMsg(-95);
                intent2Activity(WxLoginActivity.class);
                finish();
                break;
                case R.id.rt_clearCache:
                    MobclickAgent.onEvent(this,"jiuzhou_shezhi_qchc");
                    ToastUtils.info("清除成功");
                    break;


            case R.id.rt_about:
                intent2Activity(AboutUsActivity.class);
                break;
            case R.id.rt_online_guest:
                MobclickAgent.onEvent(this,"jiuzhou_shezhi_zxkf");
                // The dialog opened here is closed in goToOnlineActivity, or at once when no player info is stored.
                uiTools.showProgressDialog();
                PlayerInfoBean playerInfo = PlayerInfoManager.INSTANCE.getPlayerInfo();
                if (playerInfo!=null){
                    // The stored player id string is parsed to an int. This activity serves as
                    // both context and callback, so success arrives in goToOnlineActivity, which
                    // also closes the progress dialog.
                    IMUtils.createUser(Integer.parseInt(playerInfo.getPlayer_id()),this,this);
                } else {
                    uiTools.shutProgressDialog();
                }
                break;
            case R.id.rt_version_app_update://APP更新
                MobclickAgent.onEvent(this,"jiuzhou_shezhi_bbgx");
                // The reply comes back through callBack with the flag "isShow", so this string
                // must match the case label there.
                UtilsDataManager.getInstance().isShow(PerSonCenterSetActivity.this,"isShow",new HashMap<>());
                break;
        }
    }

    /**
     * Wraps the mark in an AllPrames and posts it on the default EventBus instance.
     */
    protected void sendMsg(int mark){
        AllPrames prames=new AllPrames();
        prames.setMark(mark);
        EventBus.getDefault().post(prames);
    }

    @Override
    public void goToOnlineActivity() {
        uiTools.shutProgressDialog();
        startActivity(new Intent(this, KF5ChatActivity.class));
    }

    @Override
    public void callBack(Object data, String flag) {
        // A reply that arrives after uiTools is gone is dropped without touching any views.
        if (uiTools==null){
            return;
        }
        switch (flag){
            //版本更新
            case "isShow":
                // The cast assumes the "isShow" request always delivers an IshowBean.
                IshowBean ishowBean = (IshowBean) data;
                androidVersion(ishowBean);
                break;
        }
    }

    private void androidVersion(IshowBean ishowBean) {
        // Compares plain strings with no version ordering: "1.2.0" against an installed "1.1.9"
        // shows the dialog, and so would any other mismatch. Only an exact match gives the "no new
        // version" toast.
        if (ishowBean.getData().getApp_version().equals(getVersion())){
            ToastUtils.info("暂无新版本");
        }else {
            downQianDialog.setMsg(ishowBean);
        }
    }
    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getVersion() {
        PackageManager manager = this.getPackageManager();
        String version = "";
        // If the package lookup throws NameNotFoundException, the empty string is returned, so any
        // server version then counts as different.
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ads started by loadAds in initView.
        adsAuto.destroAds();
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }
}
