/*
 * Screen that shows the sum of two withdrawable balances and opens a separate withdrawal screen
 * for each. Each time it resumes, it requests both balances. The partner balance comes back
 * through a ResponseCallBack, and the share-income balance through UtilsDataManager, which reports
 * via this class's callBack. Each answer writes only its own field and then redraws the total, so
 * the answers may arrive in either order and the total stays partial until both have come.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.utils.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.sdk.BaseResponse;
import com.PrineTix.AboveStramer1.bean.sdk.WithdrawConfigBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.NetDataManager;
import com.PrineTix.AboveStramer1.net.ResponseCallBack;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;

import sdk.csj.view.InsertScreenImgView;

/**
 * 提现中心: the total of the partner and the other (share-income) balances, each with its
 * withdraw button. Both balances reload whenever the screen shows again.
 */
public class TiXianCenterActivity extends MvpAcitivity implements AllView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total_tixian)
    TextView tvTotalTixian;
    @BindView(R.id.henhuoren_tixian_click)
    Button henhuorenTixianClick;
    @BindView(R.id.qitayue_tixian_click)
    Button qitayueTixianClick;
    @BindView(R.id.ads_view)
    InsertScreenImgView adsView;

    /**
     * Start at 0 so the total can be shown from whichever answer arrives first.
     */
    private double partnerMoney = 0;
    private double otherMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so any read of it during the base onCreate already sees false.
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.tixiancenteractivity;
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
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than getData, so returning from a withdrawal screen refetches
        // both balances.
        Observable<BaseResponse<WithdrawConfigBean>> observable = NetDataManager._allrxinternet.partnerWithdrawConfig("1024");
        // The partner answer goes to this callback only and never reaches callBack, so it neither
        // opens nor closes the progress dialog.
        UtilsDataManager.getInstance().request(observable, new ResponseCallBack<WithdrawConfigBean>() {
            @Override
            public void success(WithdrawConfigBean bean) {
                partnerMoney = bean.getMoney();
                showTotal();
            }

            @Override
            public void error(String msg) {
                ToastUtils.error(msg);
            }
        });
        // This answer comes back through callBack with the mark "share_income_config", which is
        // what callBack checks for.
        UtilsDataManager.getInstance().getUserWithdrawConfigShareCoinIncome(this, "share_income_config");
    }

    private void showTotal() {
        // For example, partner 12.5 and other 3.0 show "￥ 15.5"; before the second answer arrives
        // the text is "￥ 12.5".
        tvTotalTixian.setText("￥ " + (partnerMoney + otherMoney));
    }

    @OnClick({R.id.iv_back, R.id.henhuoren_tixian_click, R.id.qitayue_tixian_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.henhuoren_tixian_click:
                intent2Activity(WithdrawalParterActivity.class);
                break;
            case R.id.qitayue_tixian_click:
                intent2Activity(WithdrawalSharActivity.class);
                break;
        }
    }

    @Override
    public void callBack(Object object, String mark) {
        // Returns on a missing uiTools before touching the progress dialog.
        if (uiTools == null) return;
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
            return;
        }
        // Every mark other than "start" closes the progress dialog, whether it then shows an
        // error, updates the balance or does nothing.
        uiTools.shutProgressDialog();
        if (mark.equals("error")) {
            ToastUtils.error(object.toString());
        } else if (mark.equals("share_income_config") && object instanceof WithdrawConfigBean) {
            // Both the mark and the object type must match; any other answer leaves otherMoney as
            // it was.
            otherMoney = ((WithdrawConfigBean) object).getMoney();
            showTotal();
        }
    }

    @Override
    protected void threadEvent(AllPrames event) {
    }

    @Override
    public void finish() {
        super.finish();
        // Tears down the ad view whenever the screen closes through finish.
        adsView.destroy();
    }
}
