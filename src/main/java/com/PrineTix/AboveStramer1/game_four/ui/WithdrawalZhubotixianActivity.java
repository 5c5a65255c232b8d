/*
 * Shows a withdrawal screen for game 1024. It loads the withdrawal config, shows the balance and a
 * three-column grid of amounts, and preselects the smallest amount. Picking an amount fills
 * mConfigId and price. The WeChat and Alipay buttons check price against the balance in
 * configBean. If the cached player info marks that account unbound, they start binding; otherwise
 * they post the withdrawal and show the returned balance. threadEvent receives WeChat
 * authorization results and passes a code to bindWx, and onActivityResult reloads player info.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllDialogMark;
import allbase.base.AllDilogParams;
import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.utils.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerWithdrawResult;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.bean.sdk.WithdrawConfigBean;
import com.PrineTix.AboveStramer1.custom.AdsView;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.dialog.MoneyVedioDialog;
import com.PrineTix.AboveStramer1.dialog.SystemDirectionDialog;
import com.PrineTix.AboveStramer1.dialog.red.CashOkDialog;
import com.PrineTix.AboveStramer1.game_four.bean.red.ZhuBoBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.PrineTix.AboveStramer1.utils.ToBindAlipay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.snail.antifake.deviceid.macaddress.MacAddressUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import sdk.Constant;
import sdk.csj.view.InsertScreenImgView;

public class WithdrawalZhubotixianActivity extends MvpAcitivity implements AllDialogMark, AllView {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.shadown1)
    RelativeLayout shadown1;
    @BindView(R.id.wx_sh_click)
    RelativeLayout wxShClick;
    @BindView(R.id.money_list)
    RecyclerView moneyList;
    @BindView(R.id.tixiandetails_click)
    RelativeLayout tixiandetailsClick;
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.p1)
    LinearLayout p1;
    @BindView(R.id.pp_1)
    LinearLayout pp1;
    @BindView(R.id.ads_auto)
    AdsView adsAuto;
    @BindView(R.id.ads_view)
    InsertScreenImgView adsView;
    @BindView(R.id.back_click)
    LinearLayout backClick;

    private ZhuBoBean withBean;
    private ArrayList<WithdrawConfigBean.WithdrawConfig>configList =new ArrayList<>();
    private BaseQuickAdapter<WithdrawConfigBean.WithdrawConfig, BaseViewHolder> withMoneyAdapter;
    private int operate = 0;
    /**
     * Amount of the selected item as text. onViewClicked parses it with Double.parseDouble, so it
     * must stay numeric.
     */
    private String price = "0";
    /**
     * Id of the selected config item, sent as config_id by withdrawalPartner.
     */
    private String mConfigId = "";
    private ErrorDialog errorDialog;
    private int num =0;
    private CashOkDialog cashOkDialog ;
    private SystemDirectionDialog systemDirectionDialog;
    private MoneyVedioDialog moneyVedioDialog;
    /**
     * Latest config response. It is null until the first successful load, and while it is null the
     * withdraw buttons do nothing.
     */
    private WithdrawConfigBean configBean;
    @Override
    protected int getLaoutsId() {
        return R.layout.withdrawalzhubotixianactivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the value is already in place while the base class
        // creates the screen.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because the following steps use the bound viewTop, shadown1 and
        // moneyList.
        ButterKnife.bind(this);
        // Created before any request is sent, because the request callbacks write their messages
        // to it.
        errorDialog = new ErrorDialog(this,null);
        ImmersionBar.with(this)
              .statusBarDarkFont(false)
              .init();
        ViewHight(viewTop);
        shadowUi();
        cashOkDialog =new CashOkDialog(this,this);
        systemDirectionDialog =new SystemDirectionDialog(this,this);
        moneyVedioDialog = new MoneyVedioDialog(this);
        moneyVedioDialog.setAllView(this);
        // The adapter shares configList, so price_list_result edits that list in place and then
        // only notifies. State 0 draws a grey unselected cell and 1 a blue selected one.
        withMoneyAdapter = new BaseQuickAdapter<WithdrawConfigBean.WithdrawConfig, BaseViewHolder>(R.layout.withmoneyadapter, configList) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawConfigBean.WithdrawConfig item) {
                if (item.getState() == 0) {
                    helper.setBackgroundResource(R.id.root_view_ry, R.drawable.p_money_no);
                    helper.setTextColorRes(R.id.w_money_txt, R.color.gray);
                } else if (item.getState() == 1) {
                    helper.setBackgroundResource(R.id.root_view_ry, R.drawable.p_money_yes);
                    helper.setTextColorRes(R.id.w_money_txt, R.color.blue);
                }
                helper.setText(R.id.w_money_txt, "" + item.getMoney());
            }
        };
        // Three amounts per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        moneyList.setLayoutManager(manager);
        withMoneyAdapter.setOnItemClickListener((adapter, view, position) -> {
             withMoneyItem(position);
        });
        moneyList.setAdapter(withMoneyAdapter);
        //列表
        moneyList();
    }

    /**
     * Makes the selection single: every item is reset to 0 first, so the toggle below always sets
     * the tapped item to 1. For example, tapping index 2 of three items leaves states 0, 0, 1.
     */
    private void withMoneyItem(int position){
        for (int i = 0; i < withMoneyAdapter.getData().size(); i++) {
            withMoneyAdapter.getData().get(i).setState(0);
        }
        //State=0 ->1
        withMoneyAdapter.getItem(position).setState(withMoneyAdapter.getItem(position).getState() == 0 ? 1 : 0);
        withMoneyAdapter.notifyDataSetChanged();
        // Items exist only after price_list_result, which sets configBean first, so a tap on a
        // listed amount reaches this branch.
        if(configBean!=null) {
            mConfigId =""+withMoneyAdapter.getItem(position).getId();
            double balance = configBean.getMoney();
            double money =withMoneyAdapter.getItem(position).getMoney();
            // Stored whether or not the amount exceeds the balance, for example 1.0 becomes "1.0".
            // The balance check happens later, in onViewClicked.
            price =""+withMoneyAdapter.getItem(position).getMoney();
            if (money <= balance){
                price =""+withMoneyAdapter.getItem(position).getMoney();
            }
        }

    }
    /**
     * Draws a white background with radius 10 under shadown1 and a shadow shifted 10 downward.
     */
    private void shadowUi(){
        ShadowConfig.Builder builder = new ShadowConfig.Builder().setColor(getResources().getColor(R.color.white))
              .setShadowColor(getResources().getColor(R.color.money_s))
              .setRadius(10).setOffsetX(0).setOffsetY(10);
        ShadowHelper.setShadowBgForView(shadown1, builder);
    }
    /**
     * Handles four ids, including zfb_sh_click, which the two withdraw branches split by pay type:
     * 1 for WeChat, 2 for Alipay.
     */
    @OnClick({R.id.tixiandetails_click,R.id.wx_sh_click,R.id.zfb_sh_click, R.id.back_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                this.finish();
                break;
            case R.id.tixiandetails_click:
                intent2Activity(ZhuboRedDetailsActivity.class);
                break;
            case R.id.wx_sh_click://微信提现
                if (configBean!=null) {
                        // With balance 3.2, a price of "5.0" shows the toast and stops. "3.0" goes
                        // on to wxTx.
                        if (Double.parseDouble(price) > configBean.getMoney()) {
                            ToastUtils.info("余额不足！");
                            return;
                        }
                        // Only an amount equal to 0.3 passes true as the first argument; any other
                        // amount passes false.
                        if (Double.parseDouble(price) ==0.3) wxTx(true,1);
                        else wxTx(false,1);
                }
                break;
            case R.id.zfb_sh_click://支付宝提现
                if (configBean!=null) {
                    if (Double.parseDouble(price) > configBean.getMoney()) {
                        ToastUtils.info("余额不足！");
                        return;
                    }
                    // Same checks as the WeChat branch, but with type 2.
                    if (Double.parseDouble(price) ==0.3) wxTx(true,2);
                    else wxTx(false,2);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Returns early when uiTools is null. An unbound flag of 0 starts binding instead of the
     * withdrawal, so the user has to tap again after binding. With no cached player info, the
     * withdrawal is posted directly.
     */
    private void wxTx(boolean isvedio,int type){
        if (uiTools==null)return;
        if (type==1){//微信
            if (PlayerInfoManager.INSTANCE.getPlayerInfo()!=null && PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_wechat()==0){
                sendWxBind();
            }else {
                withdrawalPartner(type);
            }
        }else if (type==2){//支付宝
            if (PlayerInfoManager.INSTANCE.getPlayerInfo()!=null && PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_alipay()==0){//支付宝绑定
                ToBindAlipay.INSTANCE.toBindAliPay(this);
            }else {
                withdrawalPartner(type);
            }
        }

    }
    /**
     * Posts game_id, config_id, pay_type and channel as form fields. They are copied from a
     * HashMap, so their order in the body is not fixed.
     */
    private void withdrawalPartner(int type){
        Map<String, String> params = new HashMap<>();
        params.put("game_id", "1024");
        params.put("config_id",mConfigId);
        params.put("pay_type",""+type);
        params.put("channel", Constant.CHANNEL);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Observable observable = NetDataManager._allrxinternet.anchorRedBagWithdrawApply(builder.build());
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<PartnerWithdrawResult>() {
            @Override
            public void success(PartnerWithdrawResult bean) {
                // configBean is non-null here because onViewClicked only reaches this call after
                // checking it.
                configBean.setMoney(bean.getMoney());
                // Shows the balance returned by the server, with a "￥ " prefix, in the same format
                // price_list_result uses.
                myMoney.setText("￥ "+configBean.getMoney());
                // The same dialog shows both the success text and any error message.
                errorDialog.setMsg("提现成功");
            }

            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }

    private boolean isOperate(String money){
        if (price.length()==0){
            errorDialog.setMsg_2("请选择提现金额!");
            return false;
        }
        return  true;
    }

    @Override
    protected void joinData() {

    }

    @Override
    protected void getData() {
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Destroys the ad view whenever finish is called, including from back_click.
     */
    @Override
    public void finish() {
        super.finish();
        adsView.destroy();
    }
    private void allTixian(){
    }
    //列表
    private void moneyList() {
        // On error the current list and balance stay as they are and the message is shown.
        Observable observable = NetDataManager._allrxinternet.getAnchorRedBagWithdrawConfig("1024");
        // On success the whole list and the balance are rebuilt from the response.
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<WithdrawConfigBean>() {
            @Override
            public void success(WithdrawConfigBean bean) {
                price_list_result(bean);
            }
            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }

    @Override
    public void callBack(Object object, String mark) {
        // Nothing is done if uiTools is null. For any mark other than "start" the progress dialog
        // is closed, so it stays open only after "start".
        if (uiTools==null)return;
        if (mark.equals("error")) {
            ToastUtils.error(object.toString());
            uiTools.shutProgressDialog();
        }
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
        }else uiTools.shutProgressDialog();
        if (mark.equals("end_tixian")) {
            // The "end_tixian" text is shown in the dialog as it arrives.
            errorDialog.setMsg_2(object.toString());
            switch (object.toString()) {
                case "":
                    break;
            }

        }
        switch (mark){
            case "price_list"://列表
                break;
            // After an analytics event, the list is reloaded so the balance and amounts reflect
            // the withdrawal.
            case "withdrawal"://提现
                //埋点
                MobclickAgent.onEvent(this,"jiuzhou_chl_shengqingtixian");
                moneyList();
                break;
            case "vedio_ads":
                break;
            case "lookvideo"://看视频
                break;
            default:
                break;
        }
    }
    /**
     * Resets states and sorts the amounts ascending, then preselects index 0, the smallest. For
     * example, 1.0, 0.3, 5.0 becomes 0.3, 1.0, 5.0 with 0.3 chosen. configBean is assigned before
     * withMoneyItem so that price and mConfigId get filled.
     */
    private void price_list_result(WithdrawConfigBean bean) {
        // The list is cleared and refilled rather than replaced, so the adapter keeps pointing at
        // the same list.
        configList.clear();
        configBean=bean;
        configList.addAll(bean.getWithdraw_config());
        for (int i=0;i<configList.size();i++){
            configList.get(i).setState(0);
        }
        //排序
       Collections.sort(configList, (o1, o2) -> Double.compare(o1.getMoney(),o2.getMoney()));
        // Notified after sorting, so the grid draws the amounts in ascending order.
        withMoneyAdapter.notifyDataSetChanged();
        myMoney.setText("￥ "+bean.getMoney());
        // Skipped when the response has no amounts, leaving price and mConfigId as they were.
        if (!configList.isEmpty()) withMoneyItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1001 reloads the cached player info, so the next withdraw tap sees
        // current binding flags.
        if (resultCode == 1001) {
            getPlayerInfo();
        }
    }
    private void getPlayerInfo() {
        // Shown here and closed in both callbacks, so the dialog does not stay open when the
        // request fails.
        uiTools.showProgressDialog();
        Observable observable = NetDataManager._allrxinternet.getPlayerInfo("1024");
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<PlayerInfoBean>() {
            @Override
            public void success(PlayerInfoBean bean) {
                uiTools.shutProgressDialog();
                PlayerInfoManager.INSTANCE.setPlayerInfo(bean);
            }
            @Override
            public void error(String msg) {
                uiTools.shutProgressDialog();
                errorDialog.setMsg(msg);
            }
        });
    }
    /**
     * Sends a WeChat SendAuth request with scope snsapi_userinfo through the application's API
     * object; threadEvent handles the result marks.
     */
    private void sendWxBind() {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_com.baolai.zsyx";
            MyApplication.getInstance().getApi().sendReq(req);
    }
    @Override
    protected void threadEvent(AllPrames event) {
        // Mark 0 passes its payload to bindWx as the code. Marks -4 and -2 only show a message.
        switch (event.getMark()){
            case 0://微信回调
                bindWx(event.getT().toString());
                break;
            case -4://拒绝授权
                errorDialog.setMsg_2("用户拒绝授权");
                break;
            case -2://用户取消
                errorDialog.setMsg_2("用户取消");
                break;
            default:
                break;
        }
        // Mark -63 overwrites the stored access_token and token entries with their own key names.
        if (event.getMark() == -63) {
            MyApplication.userInfoSP.putString("access_token", "access_token");
            MyApplication.userInfoSP.putString("token", "token");
        }
    }

    /**
     * Posts the bind request with is_bind_wechat set to 1, the channel, the authorization code, a
     * device value from MacAddressUtils and the market name.
     */
    private void bindWx(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("is_bind_wechat","1");//是:1
        params.put("channel", Constant.CHANNEL);
        params.put("code", code);
        params.put("android_id", MacAddressUtils.getMacAddress(this));
        params.put("market", Constant.MARKET_NAME);
        // the authorization code is kept out of the log
        Map<String, String> logData = new HashMap<>(params);
        logData.remove("code");
        Logger.e("微信登录参数:"+ new Gson().toJson(logData));
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Observable observable = NetDataManager._allrxinternet.authChannelBindWeChat(builder.build());
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<Object>() {
            @Override
            public void success(Object bean) {
                //微信绑定返回数据(暂无用)
                PlayerInfoBean playerInfoBean = PlayerInfoManager.INSTANCE.getPlayerInfo();
                // The bound flag is set only when player info is cached. Otherwise the cache stays
                // empty, and wxTx then goes straight to the withdrawal.
                if (playerInfoBean != null) {
                    playerInfoBean.set_bind_wechat(1);
                    PlayerInfoManager.INSTANCE.setPlayerInfo(playerInfoBean);
                }
            }

            @Override
            public void error(String msg) {
                // A failed bind only shows its message; the cached binding flag is left unchanged.
                errorDialog.setMsg(msg);
            }
        });
    }

    @Override
    public void operateMark(AllDilogParams allDilogParams) {

    }
}
