/*
 * Shows a screen where a partner picks a withdrawal amount from server-supplied options and
 * withdraws it to WeChat or Alipay. initView binds the views, builds the dialogs and the grid
 * adapter, then calls getWithdrawConfig. price_list_result copies the options into configList
 * sorted by amount and selects the first one. withMoneyItem stores the chosen option in mConfigId
 * and price. A WeChat or Alipay tap checks price against the balance in configBean, then wxTx
 * either starts account binding or calls withdrawalPartner, whose reply replaces the displayed
 * balance. Both withdrawal buttons do nothing until configBean has been set by the first
 * successful config response.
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
import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerWithdrawResult;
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
 * Acts as AllDialogMark for the dialogs built with this as listener (operateMark ignores their
 * reports) and as AllView for MoneyVedioDialog, whose marks arrive in callBack.
 */
public class WithdrawalParterActivity extends MvpAcitivity implements AllDialogMark, AllView {

    @BindView(R.id.ads_view)
    InsertScreenImgView adsView;
    @BindView(R.id.back_click)
    LinearLayout backClick;
    @BindView(R.id.tixiandetails_click)
    RelativeLayout tixiandetailsClick;
    /**
     * Shows "￥ " plus the balance, first from the config response and then from each successful
     * withdrawal reply.
     */
    @BindView(R.id.my_money)
    TextView myMoney;//价格
    @BindView(R.id.wx_sh_click)
    RelativeLayout wxShClick;
    @BindView(R.id.shadown1)
    RelativeLayout shadown1;
    @BindView(R.id.money_list)
    RecyclerView moneyList;
    @BindView(R.id.ads_auto)
    AdsView adsAuto;
    @BindView(R.id.pp_1)
    LinearLayout pp1;
    @BindView(R.id.p1)
    LinearLayout p1;
    @BindView(R.id.view_top)
    View viewTop;
    private CashOkDialog cashOkDialog;
    private SystemDirectionDialog systemDirectionDialog;
    private ErrorDialog errorDialog;
    private MoneyVedioDialog moneyVedioDialog;
    /**
     * Holds the options the grid shows; price_list_result clears and refills it in place, and the
     * adapter reads this same list.
     */
    private ArrayList<WithdrawConfigBean.WithdrawConfig> configList = new ArrayList<>();
    private WithdrawConfigBean.WithdrawConfig withBean;
    private BaseQuickAdapter<WithdrawConfigBean.WithdrawConfig, BaseViewHolder> withMoneyAdapter;
    /**
     * Last config response, null until getWithdrawConfig first succeeds; its money is the balance
     * that a selected amount is checked against.
     */
    private WithdrawConfigBean configBean;
    private int operate = 0;
    /**
     * Amount of the selected option as text, parsed with Double.parseDouble on each withdrawal
     * tap; "0" until the first selection.
     */
    private String price = "0";//提现金额
    /**
     * Id of the selected option, sent as config_id by withdrawalPartner; empty until an option is
     * selected.
     */
    private String mConfigId = "";
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already false whenever the base class's
        // onCreate runs.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    public void operateMark(AllDilogParams object) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because the next lines use the bound viewTop, shadown1 and moneyList.
        ButterKnife.bind(this);
        // Created before any request starts, since every error callback below writes to it.
        errorDialog = new ErrorDialog(this, null);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        shadowUi();
        cashOkDialog = new CashOkDialog(this, this);
        systemDirectionDialog = new SystemDirectionDialog(this, this);
        moneyVedioDialog = new MoneyVedioDialog(this);
        moneyVedioDialog.setAllView(this);
        // The adapter is backed by configList itself, so clearing and refilling that list and then
        // calling notifyDataSetChanged redraws the grid. State 0 draws unselected gray and 1 draws
        // selected blue. Any other state leaves whatever styling the reused holder had before.
        withMoneyAdapter = new BaseQuickAdapter<WithdrawConfigBean.WithdrawConfig, BaseViewHolder>(R.layout.withmoneyadapter, configList) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawConfigBean.WithdrawConfig item) {
                if (item.getState() == 0) {
                    helper.setBackgroundResource(R.id.root_view_ry, R.drawable.p_money_no);
                    helper.setTextColorRes(R.id.w_money_txt, R.color.gray);//灰色
                } else if (item.getState() == 1) {
                    helper.setBackgroundResource(R.id.root_view_ry, R.drawable.p_money_yes);
                    helper.setTextColorRes(R.id.w_money_txt, R.color.blue);//选中蓝色
                }
                helper.setText(R.id.w_money_txt, item.getMoney() + "");
            }
        };
        // Three options per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        moneyList.setLayoutManager(manager);
        withMoneyAdapter.setOnItemClickListener((adapter, view, position) -> {
            withMoneyItem(position);
        });
        moneyList.setAdapter(withMoneyAdapter);
        // The request starts only after the adapter is attached, because its result calls
        // notifyDataSetChanged and withMoneyItem on that adapter.
        getWithdrawConfig();
    }

    /**
     * Single selection: every item is reset to 0 before the tapped one is set. The caller must
     * pass a valid position, and price_list_result passes 0 only when the config list is
     * non-empty.
     */
    private void withMoneyItem(int position) {
        for (int i = 0; i < withMoneyAdapter.getData().size(); i++) {
            withMoneyAdapter.getData().get(i).setState(0);
        }
        // Every item was just reset to 0, so state is always 1 here and a second tap never deselects.
        int state = withMoneyAdapter.getItem(position).getState() == 0 ? 1 : 0;//0-1
        withMoneyAdapter.getItem(position).setState(state);
        withMoneyAdapter.notifyDataSetChanged();
        // price_list_result sets configBean before it selects the first item, so the first
        // selection always records id and price. A larger amount is still stored: with a balance
        // of 0.5, tapping 1.0 sets price to "1.0", and the later withdrawal tap shows the
        // insufficient-balance toast.
        if (configBean != null) {
            mConfigId = withMoneyAdapter.getItem(position).getId() + "";
            price = withMoneyAdapter.getItem(position).getMoney() + "";
            if (withMoneyAdapter.getItem(position).getMoney() > configBean.getMoney()) {
                return;
            } else {
                price = withMoneyAdapter.getItem(position).getMoney() + "";
            }
        }
    }

    private void shadowUi() {
        // Draws a white background with a money_s coloured shadow, radius 10, shifted 10 down and
        // not sideways, behind shadown1.
        ShadowConfig.Builder builder = new ShadowConfig.Builder().setColor(getResources().getColor(R.color.white))
                .setShadowColor(getResources().getColor(R.color.money_s))
                .setRadius(10)
                .setOffsetX(0)
                .setOffsetY(10);
        ShadowHelper.setShadowBgForView(shadown1, builder);
    }

    /**
     * Handles all four clickable ids; zfb_sh_click has no field and is bound only for its click.
     */
    @OnClick({R.id.back_click, R.id.tixiandetails_click, R.id.wx_sh_click, R.id.zfb_sh_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
            case R.id.tixiandetails_click:
                intent2Activity(PartenerDetailsActivity.class);
                break;
            case R.id.wx_sh_click:
                if (configBean != null) {
                    // Example: with a balance of 0.5 and price "1.0", the toast shows and no
                    // request is sent.
                    if (Double.parseDouble(price) > configBean.getMoney()) {
                        ToastUtils.info("余额不足！");
                        return;
                    }
                    if (Double.parseDouble(price) == 0.3) {
                        // The second argument selects the path in wxTx: 1 is WeChat and 2 is
                        // Alipay.
                        wxTx(true, 1);
                    } else {
                        wxTx(false, 1);
                    }
                }
                break;
            case R.id.zfb_sh_click:
                if (configBean != null) {
                    if (Double.parseDouble(price) > configBean.getMoney()) {
                        ToastUtils.info("余额不足！");
                        return;
                    }
                    if (Double.parseDouble(price) == 0.3) {
                        wxTx(true, 2);
                    } else {
                        wxTx(false, 2);
                    }
                }
                break;
        }
    }

    private void wxTx(boolean isvedio, int type) {
        // Returns without any action when the base class's uiTools is null.
        if (null == uiTools) return;
        if (type == 1) {
            // Binding starts only for an explicit 0 flag. Without cached player info, the
            // withdrawal request is sent directly.
            if (PlayerInfoManager.INSTANCE.getPlayerInfo() != null && PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_wechat() == 0) {//未绑定微信
                sendWxBind();//去微信绑定
            } else {//绑定直接提现
                withdrawalPartner(type);
            }
        } else if (type == 2) {
            if (PlayerInfoManager.INSTANCE.getPlayerInfo() != null && PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_alipay() == 0) {//未绑定支付宝
                ToBindAlipay.INSTANCE.toBindAliPay(this);//去支付宝绑定
            } else {//绑定直接提现
                withdrawalPartner(type);
            }
        }
    }

    /**
     * 微信授权
     */
    private void sendWxBind() {
        // Sends a WeChat authorization request through the application's API object and returns at
        // once.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_com.baolai.zsyx";
        MyApplication.getInstance().getApi().sendReq(req);
    }

    @Override
    protected void threadEvent(AllPrames event) {
        // A mark-0 event passes its payload to bindWx as the authorization code. Marks -4 and -2
        // only set a dialog message.
        switch (event.getMark()) {
            case -4:
                errorDialog.setMsg_2("用户拒绝授权");
                break;
            case -2:
                errorDialog.setMsg_2("用户取消");
                break;
            case 0:
                bindWx(event.getT().toString());
                break;
        }
        // Checked apart from the switch, so a -63 event also writes the two fixed strings into
        // userInfoSP.
        if (event.getMark() == -63) {
            MyApplication.userInfoSP.putString("access_token", "access_token");
            MyApplication.userInfoSP.putString("token", "token");
        }
    }

    /**
     * Sends the authorization code to the server. On success it sets the cached is_bind_wechat to
     * 1, so the next WeChat tap goes straight to withdrawalPartner. It does not start a withdrawal
     * by itself.
     */
    private void bindWx(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("is_bind_wechat", "1");
        params.put("channel", Constant.CHANNEL);
        params.put("code", code);
        params.put("android_id", MacAddressUtils.getMacAddress(this));
        params.put("market", Constant.MARKET_NAME);
        // the authorization code is left out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("code");
        Logger.e("微信登录参数:" + new Gson().toJson(logParams));
        FormBody.Builder builder = new FormBody.Builder();
        // Fields are added in HashMap iteration order, not in the order they were put.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Observable<BaseResponse<Object>> observable = NetDataManager._allrxinternet.authChannelBindWeChat(builder.build());
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<Object>() {
            @Override
            public void success(Object bean) {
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

    /**
     * 合伙人提现申请
     */
    private void withdrawalPartner(int type) {
        // Sends the selected mConfigId and the pay type, 1 for WeChat and 2 for Alipay, as a form
        // post.
        Map<String, String> params = new HashMap<>();
        params.put("game_id", "1024");
        params.put("config_id", mConfigId);
        params.put("pay_type", type + "");
        params.put("channel", Constant.CHANNEL);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Observable<BaseResponse<PartnerWithdrawResult>> observable = NetDataManager._allrxinternet.partnerWithdrawApply(builder.build());
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<PartnerWithdrawResult>() {
            @Override
            public void success(PartnerWithdrawResult partnerWithdrawResult) {
                // configBean is set on this path, because the click handler reaches here only when
                // it is non-null. The returned money becomes the new balance, which later taps
                // compare against.
                configBean.setMoney(partnerWithdrawResult.getMoney());
                myMoney.setText("￥ " + configBean.getMoney());
                errorDialog.setMsg("提现成功");
            }

            @Override
            public void error(String msg) {
                errorDialog.setMsg(msg);
            }
        });
    }

    /**
     * The result depends only on price being empty; in that case it shows the prompt and returns
     * false.
     */
    private boolean isOperate(String money) {
        if (price.length() == 0) {
            errorDialog.setMsg_2("请选择提现金额!");
            return false;
        }
        return true;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.withdrawalparteractivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void joinData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the insert ad view is destroyed each time the screen closes
        // through finish.
        adsView.destroy();
    }


    /**
     * 提现金额配置
     */
    private void getWithdrawConfig() {
        // Runs once from initView and again whenever callBack receives the "withdrawal" mark.
        Observable<BaseResponse<WithdrawConfigBean>> observable = NetDataManager._allrxinternet.partnerWithdrawConfig("1024");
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
        // Returns when uiTools is null. "start" shows the progress dialog, and every other mark
        // closes it. "error" also shows a toast, and "end_tixian" also shows its payload in the
        // dialog.
        if (null == uiTools) return;
        if (mark.equals("error")) {
            ToastUtils.error(object.toString());
            uiTools.shutProgressDialog();
        }
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
        } else {
            uiTools.shutProgressDialog();
        }
        if (mark.equals("end_tixian")) {
            errorDialog.setMsg_2(object.toString());
            switch (object.toString()) {
                case "":
                    break;
            }
        }
        switch (mark) {
            case "price_list":
                break;
            case "withdrawal":
                // Records an analytics event, then reloads the options and balance.
                MobclickAgent.onEvent(this, "jiuzhou_chl_shengqingtixian");
                getWithdrawConfig();
                break;
            case "vedio_ads":
                break;
            case "lookvideo":
                break;
            default:
                break;
        }
    }

    private void price_list_result(WithdrawConfigBean bean) {
        // Each entry is copied into a fresh object with state 0, so an earlier selection is not
        // kept. Example: amounts 1.0, 0.3 and 5.0 become 0.3, 1.0 and 5.0, and withMoneyItem(0)
        // selects 0.3 and sets price to "0.3".
        configList.clear();
        configBean = bean;
        for (int i = 0; i < bean.getWithdraw_config().size(); i++) {
            WithdrawConfigBean.WithdrawConfig withBean = new WithdrawConfigBean.WithdrawConfig();
            withBean.setMoney(bean.getWithdraw_config().get(i).getMoney());
            withBean.setState(0);
            withBean.setId(bean.getWithdraw_config().get(i).getId());
            configList.add(withBean);
        }
        Collections.sort(configList, (o1, o2) -> Double.compare(o1.getMoney(), o2.getMoney()));//价格从小到大排序
        withMoneyAdapter.notifyDataSetChanged();
        myMoney.setText("￥ " + bean.getMoney());
        // An empty response leaves price and mConfigId as they were.
        if (!configList.isEmpty()) withMoneyItem(0);//默认选中第一
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked for any request code; the refreshed player info feeds the bind checks in wxTx.
        if (resultCode == 1001) {
            getPlayerInfo();
        }
    }

    /**
     * 玩家详细信息
     */
    private void getPlayerInfo() {
        // The progress dialog is closed on both outcomes. A success replaces the cached player
        // info that wxTx reads.
        uiTools.showProgressDialog();
        Observable<BaseResponse<PlayerInfoBean>> observable = NetDataManager._allrxinternet.getPlayerInfo("1024");
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<PlayerInfoBean>() {
            @Override
            public void success(PlayerInfoBean playerInfoBean) {
                uiTools.shutProgressDialog();
                PlayerInfoManager.INSTANCE.setPlayerInfo(playerInfoBean);
            }

            @Override
            public void error(String msg) {
                uiTools.shutProgressDialog();
                errorDialog.setMsg(msg);
            }
        });
    }

    private void allTixian() {

    }
}
