/*
 * Lets the player pick one withdrawal amount from a list sent by the server, then ask for a payout
 * to WeChat (pay type 1) or Alipay (pay type 2). initView builds a three-column grid and calls
 * moneyList. The response refills configList, sorts it by amount, shows the balance and selects
 * the first tile. withMoneyItem keeps mConfigId and price in step with the highlighted tile. The
 * click handlers check price against the cached balance, and wxTx then either starts account
 * binding or calls withdrawalPartner. A WeChat code that arrives through threadEvent is forwarded
 * by bindWx.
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
import com.PrineTix.AboveStramer1.bean.sdk.PlayerInfoBean;
import com.PrineTix.AboveStramer1.bean.sdk.RandomRedBagWithdrawConfig;
import com.PrineTix.AboveStramer1.bean.sdk.RandomRedBagWithdrawResult;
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
import com.PrineTix.yy.view.RandomlogWithDetailsActivity;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import sdk.Constant;
import sdk.csj.view.InsertScreenImgView;

/**
 * 活动提现页
 */
public class WithdrawRandomRedBagActivity extends MvpAcitivity implements AllDialogMark, AllView {
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.money_list)
    RecyclerView moneyList;

    private BaseQuickAdapter<RandomRedBagWithdrawConfig.WithdrawConfig, BaseViewHolder> withMoneyAdapter;
    private CashOkDialog cashOkDialog;
    private MoneyVedioDialog moneyVedioDialog;
    /**
     * This is the list handed to the adapter. price_list_result clears and refills it in place, so
     * notifyDataSetChanged is enough to redraw the grid.
     */
    private ArrayList<RandomRedBagWithdrawConfig.WithdrawConfig> configList = new ArrayList<>();

    private int operate = 0;
    /**
     * Holds the selected amount as text. The click handlers parse it with Double.parseDouble, so
     * it must stay numeric.
     */
    private String price = "0";
    @BindView(R.id.back_click)
    LinearLayout backClick;
    private SystemDirectionDialog systemDirectionDialog;
    @BindView(R.id.ads_view)
    InsertScreenImgView adsView;
    @BindView(R.id.ads_auto)
    AdsView adsAuto;
    @BindView(R.id.p1)
    LinearLayout p1;
    @BindView(R.id.pp_1)
    LinearLayout pp1;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tixiandetails_click)
    RelativeLayout tixiandetailsClick;
    @BindView(R.id.shadown1)
    RelativeLayout shadown1;
    @BindView(R.id.wx_sh_click)
    RelativeLayout wxShClick;

    private ErrorDialog errorDialog;


    /**
     * Holds the last config response and is null until the first moneyList succeeds. While it is
     * null, both payout clicks do nothing. A successful withdrawal updates its balance.
     */
    private RandomRedBagWithdrawConfig configBean;

    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the flag is already false for any setup the base
        // class does there.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bound views must exist before ViewHight, shadowUi and the RecyclerView setup below
        // use them.
        ButterKnife.bind(this);
        errorDialog = new ErrorDialog(this, null);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        shadowUi();

        cashOkDialog = new CashOkDialog(this, this);
        systemDirectionDialog = new SystemDirectionDialog(this, this);
        moneyVedioDialog = new MoneyVedioDialog(this);
        moneyVedioDialog.setAllView(this);

        // State 0 draws an unselected tile with grey text and state 1 draws a selected tile with
        // blue text. The amount is shown as the double's string form, so 1.0 appears as "1.0".
        withMoneyAdapter = new BaseQuickAdapter<RandomRedBagWithdrawConfig.WithdrawConfig, BaseViewHolder>(R.layout.withmoneyadapter, configList) {
            @Override
            protected void convert(BaseViewHolder helper, RandomRedBagWithdrawConfig.WithdrawConfig item) {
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

        // Three columns, so six configs fill two rows.
        moneyList.setLayoutManager(new GridLayoutManager(this, 3));
        moneyList.setAdapter(withMoneyAdapter);
        // A tap only changes the selection. Money moves only when the WeChat or Alipay button is
        // clicked.
        withMoneyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                withMoneyItem(position);
            }
        });
        moneyList();
    }

    /**
     * Sent as config_id. It stays "" until a tile is selected while configBean is set.
     */
    private String mConfigId = "";

    private void withMoneyItem(int position) {
        //一次只能选择一个提现条件
        for (int index = 0; index < withMoneyAdapter.getData().size(); index++) {
            withMoneyAdapter.getData().get(index).setState(0);
        }
        // The loop above has just set every state to 0, so this ternary always yields 1, and
        // tapping the tile that is already selected keeps it selected.
        withMoneyAdapter.getItem(position).setState(withMoneyAdapter.getItem(position).getState() == 0 ? 1 : 0);
        // A full refresh is used because two tiles can change at once: the old selection and the
        // new one.
        withMoneyAdapter.notifyDataSetChanged();
        // The selection style changes even before the config arrives, but the id and amount are
        // only recorded once configBean is set.
        if (configBean != null) {
            // configList is the adapter's data, so position points at the same entry in both.
            mConfigId = "" + configList.get(position).getId();

            double balance = configBean.getMoney();
            double money = withMoneyAdapter.getItem(position).getMoney();

            // The price is taken from the tile even when it exceeds the balance, and the click
            // handlers do the balance check. Example: with balance 0.5 and a 1.0 tile, price
            // becomes "1.0" and a later payout click shows the insufficient-balance toast.
            price = "" + withMoneyAdapter.getItem(position).getMoney();
            if (money <= balance) {
                price = "" + withMoneyAdapter.getItem(position).getMoney();
            }
        }
    }

    private void shadowUi() {
        // Same shadow style as the other withdrawal screen, but with corner radius 10.
        ShadowConfig.Builder build = new ShadowConfig.Builder().setColor(getResources().getColor(R.color.white)).setShadowColor(getResources().getColor(R.color.money_s)).setRadius(10).setOffsetX(0).setOffsetY(10);
        ShadowHelper.setShadowBgForView(shadown1, build);
    }

    /**
     * The WeChat and Alipay branches differ only in the pay type passed to wxTx.
     */
    @OnClick({R.id.tixiandetails_click, R.id.back_click, R.id.wx_sh_click, R.id.zfb_sh_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
            case R.id.tixiandetails_click://提现详情
                intent2Activity(RandomlogWithDetailsActivity.class);
                break;
            case R.id.wx_sh_click://提现微信
                if (configBean != null) {
                    // Example: price "2.0" against a balance of 1.5 shows the toast and returns
                    // without contacting the server.
                    if (Double.parseDouble(price) > configBean.getMoney()) {
                        ToastUtils.info("余额不足！");
                        return;
                    }
                    // An amount of exactly 0.3 must also pass isOperate before wxTx runs, while
                    // other amounts go straight to wxTx.
                    if (Double.parseDouble(price) == 0.3) {
                        if (isOperate(price))
                            wxTx(false, 1);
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
                        if (isOperate(price))
                            wxTx(false, 2);
                    } else {
                        wxTx(false, 2);
                    }
                }
                break;

        }
    }


    /**
     * 提现
     */
    private void wxTx(boolean isvedio, int type) {
        // Nothing happens while the base class has no uiTools.
        if (uiTools == null) {
            return;
        }
        if (type == 1) {
            // Missing player info counts as bound, so the withdrawal is sent anyway. When binding
            // is needed, only the binding flow starts, and the player has to tap again once it
            // finishes.
            if (PlayerInfoManager.INSTANCE.getPlayerInfo() != null && PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_wechat() == 0) {
                sendWxBind();
            } else {
                withdrawalPartner(type);
            }
        } else if (type == 2) {
            if (PlayerInfoManager.INSTANCE.getPlayerInfo() != null && PlayerInfoManager.INSTANCE.getPlayerInfo().is_bind_alipay() == 0) {//0：代表没绑定
                ToBindAlipay.INSTANCE.toBindAliPay(this);
            } else {
                withdrawalPartner(type);
            }
        }

    }


    /**
     * The form fields come from a HashMap, so their order in the request body is not fixed.
     */
    private void withdrawalPartner(int type) {
        Map<String, String> map = new HashMap<>();
        // Uses the same game id as the config and player-info requests in this class.
        map.put("game_id", "1024");
        map.put("config_id", mConfigId);//随机红包提现配置id
        map.put("pay_type", type + "");
        map.put("channel", Constant.CHANNEL);
        FormBody.Builder bb = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bb.add(entry.getKey(), entry.getValue());
        }
        Observable s = NetDataManager._allrxinternet.randomRedBagWithdrawApply(bb.build());
        UtilsDataManager.getInstance().request(s, new ResponseCallBack<RandomRedBagWithdrawResult>() {
            @Override
            public void error(String error) {
                errorDialog.setMsg(error);
            }

            @Override
            public void success(RandomRedBagWithdrawResult t) {
                // configBean cannot be null here, because the click handlers reach this path only
                // when it is set. The tiles are not reloaded; only the balance text changes.
                configBean.setMoney(t.getMoney());
                myMoney.setText("￥ " + t.getMoney() + "");
                errorDialog.setMsg("提现成功");
            }
        });
    }

    private boolean isOperate(String money) {
        // Reads the price field, not its argument, and blocks only when that field is an empty
        // string.
        if (price.length() == 0) {
            errorDialog.setMsg_2("请选择提现金额!");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void operateMark(AllDilogParams object) {
        // This other withdrawal path sends price with a fixed "1" argument. callBack's
        // "withdrawal" case then logs an analytics event and reloads the list.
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
        // The ad view is released only when the activity closes through finish().
        adsView.destroy();
    }

    /**
     * On error the grid keeps its current contents and selection.
     */
    private void moneyList() {
        Observable s = NetDataManager._allrxinternet.randomWithdrawConfig("1024");
        UtilsDataManager.getInstance().request(s, new ResponseCallBack<RandomRedBagWithdrawConfig>() {
            @Override
            public void success(RandomRedBagWithdrawConfig t) {
                price_list_result(t);
            }

            @Override
            public void error(String error) {
            }
        });
    }


    @Override
    public void callBack(Object object, String mark) {
        if (uiTools == null) {
            return;
        }
        // An "error" mark shows a toast. The check below then closes the progress dialog for every
        // mark except "start", which opens it.
        if (mark.equals("error")) {
            ToastUtils.error(object.toString());
            uiTools.shutProgressDialog();
        }
        if ("start".equals(mark)) {
            uiTools.showProgressDialog();
        } else {
            uiTools.shutProgressDialog();
        }
        if (mark.equals("end_tixian")) {
            errorDialog.setMsg_2(object.toString());
            String message = object.toString();
            switch (message) {
                case "":
                    break;
            }
        }
        switch (mark) {
            case "price_list":
                //提现金额列表
                break;
            case "vedio_ads":
                break;
            case "withdrawal":
                MobclickAgent.onEvent(this, "jiuzhou_chl_shengqingtixian");
                moneyList();
                break;
            case "lookvideo":
                break;
        }
    }

    private void price_list_result(final RandomRedBagWithdrawConfig withBean) {
        configList.clear();
        configBean = withBean;
        // States are reset to 0 so that stale selection flags in the new data are cleared before
        // one tile is chosen.
        configList.addAll(withBean.getWithdraw_config());
        for (int index = 0; index < configList.size(); index++) {
            configList.get(index).setState(0);
        }
        // Sorted by amount, lowest first. Example: amounts 5, 0.3 and 1 become 0.3, 1, 5, and tile
        // 0 selects 0.3.
        Collections.sort(configList, new Comparator<RandomRedBagWithdrawConfig.WithdrawConfig>() {
            @Override
            public int compare(RandomRedBagWithdrawConfig.WithdrawConfig o1, RandomRedBagWithdrawConfig.WithdrawConfig o2) {
                return Double.compare(o1.getMoney(), o2.getMoney());
            }
        });
        withMoneyAdapter.notifyDataSetChanged();
        myMoney.setText("￥ " + withBean.getMoney() + "");
        // configBean is assigned above, so this call also sets mConfigId and price. An empty list
        // selects nothing and leaves the previous values in place.
        if (!configList.isEmpty()) withMoneyItem(0);
    }


    @Override
    protected void getData() {

    }

    @Override
    protected void joinData() {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 triggers a refresh; other results are ignored.
        if (resultCode == 1001) {
            getPlayerInfo();
        }
    }

    /**
     * Runs the progress dialog until either callback fires. On success it replaces the cached
     * player info, so the next wxTx sees the new bind flags.
     */
    private void getPlayerInfo() {
        uiTools.showProgressDialog();

        Observable s = NetDataManager._allrxinternet.getPlayerInfo("1024");
        UtilsDataManager.getInstance().request(s, new ResponseCallBack<PlayerInfoBean>() {
            @Override
            public void success(PlayerInfoBean t) {
                uiTools.shutProgressDialog();
                PlayerInfoManager.INSTANCE.setPlayerInfo(t);
            }

            @Override
            public void error(String error) {
                uiTools.shutProgressDialog();
            }

        });
    }

    /**
     * Asks WeChat for authorization with the snsapi_userinfo scope through the application's
     * shared API object. The reply is handled in threadEvent.
     */
    private void sendWxBind() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_com.baolai.zsyx";
        MyApplication.getInstance().getApi().sendReq(req);
    }

    @Override
    protected void threadEvent(AllPrames event) {
        switch (event.getMark()) {
            case 0://微信登陆成功的code
                bindWx(event.getT().toString());
                break;
            case -4://用户拒绝授权
                errorDialog.setMsg_2("用户拒绝授权");
                break;
            case -2://用户取消
                errorDialog.setMsg_2("用户取消");
                break;
        }
        // Mark -63 is checked apart from the switch and writes literal strings into userInfoSP,
        // each equal to its key.
        if (event.getMark() == -63) {
            MyApplication.userInfoSP.putString("access_token", "access_token");
            MyApplication.userInfoSP.putString("token", "token");
        }
    }

    private void bindWx(String code) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("is_bind_wechat", "1");
        hashMap.put("channel", Constant.CHANNEL);
        hashMap.put("code", code);
        // The android_id field is filled with the value returned by MacAddressUtils.getMacAddress.
        hashMap.put("android_id", MacAddressUtils.getMacAddress(this));
        hashMap.put("market", Constant.MARKET_NAME);
        // only the parameter names are logged, the authorization code stays out of the log
        Logger.e("微信登录参数:" + new Gson().toJson(hashMap.keySet()));
        FormBody.Builder bb = new FormBody.Builder();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            bb.add(entry.getKey(), entry.getValue());
        }
        Observable s = NetDataManager._allrxinternet.authChannelBindWeChat(bb.build());
        UtilsDataManager.getInstance().request(s, new ResponseCallBack<Object>() {
            @Override
            public void error(String error) {
                errorDialog.setMsg(error);
            }

            @Override
            public void success(Object t) {
                // Success only sets the cached bind flag to 1; nothing is fetched again and no
                // withdrawal is retried. With no cached info, nothing changes.
                PlayerInfoBean playerInfo = PlayerInfoManager.INSTANCE.getPlayerInfo();
                if (playerInfo != null) {
                    playerInfo.set_bind_wechat(1);
                    PlayerInfoManager.INSTANCE.setPlayerInfo(playerInfo);
                }
            }
        });
    }

    //全部提现
    private void allTixian() {
    }
}
