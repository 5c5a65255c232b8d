/*
 * Loads the share-income balance in getData and lets the user fill in or type an amount, which is
 * checked against that balance before the withdrawal request is sent. Replies return to callBack
 * by mark. configBean holds the last balance from the server: the config reply sets it, the fill
 * and submit buttons read it, and a successful withdrawal updates it with the remaining money.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.utils.ToastUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.PartnerWithdrawResult;
import com.PrineTix.AboveStramer1.bean.sdk.WithdrawConfigBean;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import sdk.csj.view.InsertScreenImgView;

/**
 * Withdraws a typed sum of the share-coin income to WeChat; "全部" fills in the whole balance and
 * the records button opens the share-coin records.
 */
public class WithdrawalSharActivity extends MvpAcitivity implements AllView {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.back_click)
    LinearLayout backClick;
    @BindView(R.id.tixiandetails_click)
    RelativeLayout tixiandetailsClick;
    @BindView(R.id.pp_1)
    LinearLayout pp1;
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.all_click)
    TextView allClick;
    @BindView(R.id.shadown1)
    RelativeLayout shadown1;
    @BindView(R.id.wx_sh_click)
    RelativeLayout wxShClick;
    @BindView(R.id.p1)
    LinearLayout p1;
    @BindView(R.id.ads_view)
    InsertScreenImgView adsView;

    private ErrorDialog errorDialog;
    /**
     * Null until the "share_income_config" reply arrives; both the fill and submit buttons do
     * nothing while it is null.
     */
    private WithdrawConfigBean configBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.withdrawalsharactivity;
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        errorDialog = new ErrorDialog(this, null);
        // statusBarDarkFont(false) asks ImmersionBar for light status-bar icons.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ViewHight(viewTop);
        shadown(shadown1, R.color.white, R.color.money_s, 10, 10);
    }

    @Override
    protected void getData() {
        UtilsDataManager.getInstance().getUserWithdrawConfigShareCoinIncome(this, "share_income_config");
    }

    @OnClick({R.id.back_click, R.id.tixiandetails_click, R.id.all_click, R.id.wx_sh_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
            case R.id.tixiandetails_click:
                intent2Activity(ShareCoinDetailActivity.class);
                break;
            case R.id.all_click:
                if (configBean != null) moneyEdit.setText("" + configBean.getMoney());
                break;
            case R.id.wx_sh_click:
                if (configBean == null) return;
                String money = moneyEdit.getText().toString().trim();
                // Worked example with a balance of 12.5: an empty field, "0" or "-3" gives the
                // enter-amount toast, "20" gives the insufficient-balance toast, and "12.5" sends
                // the request with pay_type 1.
                if (TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
                    ToastUtils.info("请输入提现金额");
                } else if (Double.parseDouble(money) > configBean.getMoney()) {
                    ToastUtils.info("余额不足！");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    // The trimmed text, not the parsed double, is what goes to the server.
                    map.put("money", money);
                    map.put("pay_type", 1);
                    UtilsDataManager.getInstance().userWithdrawApplyShareCoinIncome(this, "share_income_apply", map);
                }
                break;
        }
    }

    @Override
    public void callBack(Object object, String mark) {
        if (uiTools == null) return;
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
            return;
        }
        uiTools.shutProgressDialog();
        if (mark.equals("error")) {
            errorDialog.setMsg(object.toString());
        } else if (mark.equals("share_income_config") && object instanceof WithdrawConfigBean) {
            configBean = (WithdrawConfigBean) object;
            myMoney.setText("￥ " + configBean.getMoney());
        } else if (mark.equals("share_income_apply") && object instanceof PartnerWithdrawResult) {
            // configBean is non-null here because the apply request is only sent after the null
            // check in onViewClicked. The server's remaining money replaces the local balance
            // rather than having the typed amount subtracted from it.
            configBean.setMoney(((PartnerWithdrawResult) object).getMoney());
            myMoney.setText("￥ " + configBean.getMoney());
            moneyEdit.setText("");
            errorDialog.setMsg("提现成功");
        }
    }

    @Override
    protected void threadEvent(AllPrames event) {
    }

    @Override
    public void finish() {
        // The ad view is destroyed after super.finish, on each path that ends the activity through
        // finish.
        super.finish();
        adsView.destroy();
    }
}
