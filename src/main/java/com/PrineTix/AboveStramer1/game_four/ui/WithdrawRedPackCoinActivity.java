package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;

import java.util.HashMap;

/**
 * Withdraws dividend-coin income: shows the income handed in as "income" and applies for the sum typed; "明细" opens its log.
 */
public class WithdrawRedPackCoinActivity extends MvpAcitivity implements AllView {
    private ErrorDialog errorDialog;
    private EditText money;
    private double income;

    @Override
    protected int getLaoutsId() {
        return R.layout.step5_withdraw;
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
        errorDialog = new ErrorDialog(this);
        income = getIntent().getDoubleExtra("income", 0);
        ((TextView) findViewById(R.id.withdraw_balance)).setText("分红收益: ¥" + income);
        money = findViewById(R.id.withdraw_money);
        findViewById(R.id.withdraw_back).setOnClickListener(v -> finish());
        findViewById(R.id.withdraw_log).setOnClickListener(v -> intent2Activity(ShareCoinDetailActivity.class));
        findViewById(R.id.withdraw_submit).setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("money", money.getText().toString().trim());
            UtilsDataManager.getInstance().userWithdrawApplyShareCoinIncome(this, "withdraw", map);
        });
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void threadEvent(AllPrames event) {
    }

    @Override
    public void callBack(Object object, String mark) {
        if (uiTools == null) return;
        if (mark.equals("start")) {
            uiTools.showProgressDialog();
            return;
        }
        uiTools.shutProgressDialog();
        if (mark.equals("withdraw") || mark.equals("error")) {
            errorDialog.setMsg(object.toString());
        }
    }
}
