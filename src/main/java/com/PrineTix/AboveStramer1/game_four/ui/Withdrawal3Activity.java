/*
 * Fetches the withdrawal config, fills a three-column grid of amounts sorted in ascending order
 * with the smallest preselected, and shows the balance. Tapping an amount stores its id in
 * mConfigId and its value in price. Tapping the WeChat or Alipay button checks price against the
 * balance in configBean, then either starts account binding or posts a withdrawal apply request
 * carrying mConfigId and the pay type. WeChat binding is sent through the application's API
 * object, comes back through threadEvent, and is confirmed by bindWx, which marks the cached
 * player info as bound. Results and errors reach the user through errorDialog, toasts, or the
 * progress dialog that callBack opens and closes.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllDialogMark;
import allbase.base.AllDilogParams;
import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.utils.ToastUtils;
import allbase.utils.UserDataManager;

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

import com.PrineTix.AboveStramer1.ConstMark;
import com.PrineTix.AboveStramer1.MyApplication;
import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.bean.sdk.LevelRedBagWithDrawResultBean;
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.bean.sdk.WithdrawConfigBean;
import com.PrineTix.AboveStramer1.custom.AdsView;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.dialog.MoneyVedioDialog;
import com.PrineTix.AboveStramer1.dialog.SystemDirectionDialog;
import com.PrineTix.AboveStramer1.dialog.red.CashOkDialog;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.PrineTix.AboveStramer1.utils.PlayerInfoManager;
import com.PrineTix.AboveStramer1.utils.ToBindAlipay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

/**
 * The activity is also the dialog listener (operateMark) and the network view (callBack), so the
 * dialogs and UtilsDataManager.withdrawal are all handed this.
 */
public class Withdrawal3Activity extends MvpAcitivity implements AllDialogMark, AllView {
    @BindView(R.id.view_top)
    View viewTop;
    /**
     * Holds the last config response and is null until the first one succeeds. Both withdraw
     * buttons check it before doing anything.
     */
    private WithdrawConfigBean configBean;
    @BindView(R.id.back_click)
    LinearLayout backClick;
    @BindView(R.id.tixiandetails_click)
    RelativeLayout tixiandetailsClick;
    @BindView(R.id.pp_1)
    LinearLayout pp1;
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.shadown1)
    RelativeLayout shadown1;
    @BindView(R.id.money_list)
    RecyclerView moneyList;
    private CashOkDialog cashOkDialog;
    private BaseQuickAdapter<WithdrawConfigBean.WithdrawConfig, BaseViewHolder> withMoneyAdapter;
    private ArrayList<WithdrawConfigBean.WithdrawConfig> configList = new ArrayList<>();
    private SystemDirectionDialog systemDirectionDialog;
    @BindView(R.id.ads_auto)
    AdsView adsAuto;
    private int operate = 0;
    @BindView(R.id.wx_sh_click)
    RelativeLayout wxShClick;
    /**
     * The selected amount as text, e.g. "0.5". Each withdraw tap parses it with
     * Double.parseDouble, and it is passed unchanged to UtilsDataManager.withdrawal.
     */
    private String price = "0";
    @BindView(R.id.p1)
    LinearLayout p1;
    private ErrorDialog errorDialog;
    private MoneyVedioDialog moneyVedioDialog;

    @BindView(R.id.ads_view)
    InsertScreenImgView adsView;

    /**
     * The selected option's id as text. It is empty until an item is selected and is sent as
     * config_id by withdrawalPartner.
     */
    private String mConfigId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already set when the base class setup
        // runs.
        setstatuesColor = false;

        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getstatusColor() {
        return 0;
    }



    @Override
    protected int getLaoutsId() {
        return R.layout.withdrawal3activity;
    }

    @Override
    protected void initInjector() {
        // No presenter is used. Every request in this screen goes straight through
        // UtilsDataManager.
        isPresenter = false;
    }

    private int num = 0;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because every step below uses the bound views.
        ButterKnife.bind(this);
        // Created before moneyList() runs, since that request's error callback writes to
        // errorDialog.
        errorDialog = new ErrorDialog(this, null);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        shadowUi();

        cashOkDialog = new CashOkDialog(this, this);

        systemDirectionDialog = new SystemDirectionDialog(this, this);

        moneyVedioDialog = new MoneyVedioDialog(this);
        moneyVedioDialog.setAllView(this);
        // The adapter holds configList itself, so price_list_result edits that list in place and
        // then only calls notifyDataSetChanged. State 1 draws the selected style and 0 the
        // unselected one.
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
                helper.setText(R.id.w_money_txt, item.getMoney() + "");

            }
        };

        // Shows three amount options per row.
        moneyList.setLayoutManager(new GridLayoutManager(this, 3));
        moneyList.setAdapter(withMoneyAdapter);
        withMoneyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                withMoneyItem(position);
            }
        });


        // Runs last, so the adapter is already attached when price_list_result notifies it and
        // preselects item 0.
        moneyList();


    }

    private void withMoneyItem(int position) {
        // Clears every option first, so at most one is selected at a time.
        for (int i = 0; i < withMoneyAdapter.getData().size(); i++) {

            withMoneyAdapter.getData().get(i).setState(0);


        }
        // Every state was just set to 0, so this toggle always ends at 1. For example, tapping
        // position 2 leaves only item 2 selected.
        withMoneyAdapter.getItem(position).setState(withMoneyAdapter.getItem(position).getState() == 0 ? 1 : 0);
        withMoneyAdapter.notifyDataSetChanged();
        Logger.e(new Gson().toJson(configList));
        // The numeric id becomes text, e.g. 7 becomes "7", ready for the form body.
        mConfigId = withMoneyAdapter.getItem(position).getId() + "";
        Logger.e(position + "config_id" + mConfigId + " " + withMoneyAdapter.getItem(position).getId());
        // Price is updated only after the config response has stored configBean. Until then it
        // keeps its previous value, which starts as "0". The item money is stored as text, e.g.
        // 0.5 becomes "0.5".
        if (configBean != null) {
            double balance = configBean.getMoney();
            double money = withMoneyAdapter.getItem(position).getMoney();
            price = withMoneyAdapter.getItem(position).getMoney() + "";
            if (money > balance) {

            } else {
                price = withMoneyAdapter.getItem(position).getMoney() + "";
            }
        }
    }

    private void shadowUi() {
        // Gives shadown1 a white background with a shadow of radius 10, shifted 10 down and not
        // shifted sideways.
        ShadowConfig.Builder config = new ShadowConfig.Builder()
                .setColor(getResources().getColor(R.color.white))
                .setShadowColor(getResources().getColor(R.color.money_s))
                .setRadius(10)
                .setOffsetX(0)
                .setOffsetY(10);
        ShadowHelper.setShadowBgForView(shadown1, config);
    }

    @Override
    protected void joinData() {

    }

    @Override
    protected void getData() {
    }


    /**
     * The two withdraw buttons share the same checks and differ only in the pay type they pass to
     * wxTx, which is 1 for WeChat and 2 for Alipay.
     */
    @OnClick({R.id.back_click, R.id.tixiandetails_click, R.id.wx_sh_click, R.id.zfb_sh_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();

                break;
            case R.id.tixiandetails_click:

                intent2Activity(Money3DetailsActivity.class);
                break;

            case R.id.wx_sh_click:
                // Taps are ignored until the config response has loaded configBean. If the selected
                // amount is above the balance, a toast is shown and nothing is sent. For example,
                // price "1.0" with balance 0.8 stops here.
                if (configBean != null) {
                    if (Double.parseDouble(price) > configBean.getMoney()) {
                        ToastUtils.info("余额不足！");
                        return;
                    }
                    // The text "0.3" parses to a value equal to the literal 0.3, so that amount
                    // first goes through isOperate. Any other amount goes straight to wxTx.
                    if (Double.parseDouble(price) == 0.3) {
                        if (isOperate(price)) wxTx(false, 1);

                    } else {

                        wxTx(false, 1);

                    }
                }
                break;
            // Same as the WeChat branch, but passes pay type 2.
            case R.id.zfb_sh_click:
                if (configBean != null) {
                    if (Double.parseDouble(price) > configBean.getMoney()) {
                        ToastUtils.info("余额不足！");
                        return;
                    }
                    if (Double.parseDouble(price) == 0.3) {
                        if (isOperate(price)) wxTx(false, 2);

                    } else {

                        wxTx(false, 2);

                    }
                }
                break;
        }
    }

    private void wxTx(boolean isvedio, int type) {
        // Does nothing once uiTools is gone.
        if (uiTools == null) return;
        if (type == 1) {
            // With no cached player info, the bind check is skipped and the request is sent
            // directly. A user whose flag is 0 is sent to bind first instead.
            if (PlayerInfoManager.INSTANCE.getPlayerInfo() != null
                    && PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_wechat() == 0) {
                sendWxBind();
            } else {
                withdrawalPartner(type);
            }
        } else if (type == 2) {
            if (PlayerInfoManager.INSTANCE.getPlayerInfo() != null
                    && PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_alipay() == 0) {
                ToBindAlipay.INSTANCE.toBindAliPay(this);
            } else {
                withdrawalPartner(type);
            }
        }
    }

    /**
     * Posts the withdrawal apply as a form with the fixed game_id, the selected config_id, the pay
     * type and the channel.
     */
    private void withdrawalPartner(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("game_id", "1024");
        params.put("config_id", mConfigId);
        params.put("pay_type", type + "");
        params.put("channel", Constant.CHANNEL);
        FormBody.Builder builder = new FormBody.Builder();
        // The fields are added in HashMap iteration order, so their order in the form body is not
        // fixed.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Observable<BaseResponse<LevelRedBagWithDrawResultBean>> observable = NetDataManager._allrxinternet.levelRedBagWithdrawApply(
                builder.build()
        );
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<LevelRedBagWithDrawResultBean>() {
            @Override
            public void success(LevelRedBagWithDrawResultBean result) {
                // configBean is not null here, because wxTx is only reached after onViewClicked
                // has checked it. Only the balance is refreshed, not the option list.
                configBean.setMoney(result.getMoney());
                myMoney.setText("￥ " + result.getMoney());
                errorDialog.setMsg("提现成功");
            }

            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }

    /**
     * Checks the price field, not the money argument. It returns false and shows a prompt only
     * when price is an empty string.
     */
    private boolean isOperate(String money) {
        if (price.length() == 0) {
            errorDialog.setMsg_2("请选择提现金额!");
            return false;
        }
        return true;


    }

    @Override
    public void operateMark(AllDilogParams object) {
        // A confirm from the dialog marked OkMoneyMark sends the withdrawal through
        // UtilsDataManager with the current price and "1".
        if (object.getMark() == ConstMark.OkMoneyMark) {

            UtilsDataManager.getInstance().withdrawal(this, "withdrawal", UserDataManager.getInstance().getToken(), price, "1");
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the ad view is released each time the screen closes this
        // way.
        adsView.destroy();
    }

    /**
     * An error shows its message, and the list and balance keep their previous contents.
     */
    private void moneyList() {
        // Requests the config for the same fixed game id that withdrawalPartner sends.
        Observable<BaseResponse<WithdrawConfigBean>> observable = NetDataManager._allrxinternet.levelRedBagWithdrawConfig("1024");
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<WithdrawConfigBean>() {
            @Override
            public void success(WithdrawConfigBean withdrawConfigBean) {
                price_list_result(withdrawConfigBean);
            }

            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }

    @Override
    public void callBack(Object object, String mark) {
        if (uiTools == null) return;
        // An "error" mark shows a toast and closes the progress dialog. The else branch below
        // closes it again, because any mark other than "start" closes it.
        if (mark.equals("error")) {
            ToastUtils.error(object.toString());

            uiTools.shutProgressDialog();
        }
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
        } else {
            uiTools.shutProgressDialog();
        }
        // Shows the returned message. The switch on it has no action for any value.
        if (mark.equals("end_tixian")) {
            errorDialog.setMsg_2(object.toString());
            switch (object.toString()) {

                case "": {


                }
                break;

            }

        }
        switch (mark) {

            // After a withdrawal callback, an analytics event is logged and the config is fetched
            // again, so the list and balance are reloaded.
            case "withdrawal": {

                MobclickAgent.onEvent(this, "jiuzhou_chl_shengqingtixian");
                moneyList();
            }
            break;
            // Sends the same withdrawal request as operateMark does, with the current price.
            case "lookvideo": {
                UtilsDataManager.getInstance().withdrawal(this, "withdrawal", UserDataManager.getInstance().getToken(), price, "1");
            }
            break;
        }
    }

    private void allTixian() {
    }

    /**
     * Order matters here. configBean must be set before withMoneyItem(0), otherwise price is not
     * filled. All states are reset, and the options are sorted by amount in ascending order, e.g.
     * 5, 0.3, 1 becomes 0.3, 1, 5. That way the smallest amount is preselected. An empty
     * config list selects nothing.
     */
    private void price_list_result(WithdrawConfigBean object) {

        configList.clear();
        configBean = object;

        configList.addAll(object.getWithdraw_config());
        for (int i = 0; i < configList.size(); i++) {
            configList.get(i).setState(0);
        }
        Collections.sort(configList, (c1, c2) -> Double.compare(c1.getMoney(), c2.getMoney()));
        withMoneyAdapter.notifyDataSetChanged();
        myMoney.setText("￥ " + object.getMoney());
        if (!configList.isEmpty()) withMoneyItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 reloads player info, so the bind flags that wxTx checks are current.
        if (resultCode == 1001) {
            getPlayerInfo();
        }
    }

    // 获取用户信息
    private void getPlayerInfo() {
        // The progress dialog opened here is closed on both success and error.
        uiTools.showProgressDialog();
        Observable<BaseResponse<PlayerInfoBean>> observable = NetDataManager._allrxinternet.getPlayerInfo("1024");
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<PlayerInfoBean>() {
            @Override
            public void success(PlayerInfoBean playerInfoBean) {
                uiTools.shutProgressDialog();
                // Replaces the cached player info that wxTx reads on the next tap.
                PlayerInfoManager.INSTANCE.setPlayerInfo(playerInfoBean);
            }

            @Override
            public void error(String msg) {
                uiTools.shutProgressDialog();
                errorDialog.setMsg(msg);
            }
        });
    }

    // 发起微信授权请求
    private void sendWxBind() {
        // Only sends the request. The answer arrives through threadEvent, where mark 0 passes the
        // returned code to bindWx.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_com.baolai.zsyx";
        MyApplication.getInstance().getApi().sendReq(req);
    }

    //    0、授权成功，携带 code
//    -4、用户拒绝授权
//    -2、用户取消
    @Override
    protected void threadEvent(AllPrames event) {
        // Marks not listed here are ignored. The -63 check below runs separately from this switch.
        switch (event.getMark()) {
            case 0:
                bindWx(event.getT().toString());
                break;
            case -2:
                errorDialog.setMsg_2("用户取消");
                break;
            case -4:
                errorDialog.setMsg_2("用户拒绝授权");
                break;
        }
        // Mark -63 stores fixed strings under the access_token and token keys.
        if (event.getMark() == -63) {
            MyApplication.userInfoSP.putString("access_token", "access_token");
            MyApplication.userInfoSP.putString("token", "token");
        }
    }

    // 微信绑定
    private void bindWx(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("is_bind_wechat", "1");
        params.put("channel", Constant.CHANNEL);
        params.put("code", code);
        // The android_id field is filled from MacAddressUtils.getMacAddress.
        params.put("android_id", MacAddressUtils.getMacAddress(this));
        params.put("market", Constant.MARKET_NAME);
        // 日志中不输出授权 code
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("code");
        Logger.e("微信登录参数:" + new Gson().toJson(logParams));
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Observable<BaseResponse<Object>> observable = NetDataManager._allrxinternet.authChannelBindWeChat(
                builder.build()
        );
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<Object>() {
            @Override
            public void success(Object result) {
                // Marks the cached player info as WeChat-bound, so the next WeChat tap goes
                // straight to withdrawalPartner. With no cached info, nothing is updated.
                PlayerInfoBean playerInfo = PlayerInfoManager.INSTANCE.getPlayerInfo();
                if (playerInfo != null) {
                    playerInfo.set_bind_wechat(1);
                    PlayerInfoManager.INSTANCE.setPlayerInfo(playerInfo);
                }
            }

            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }
}
