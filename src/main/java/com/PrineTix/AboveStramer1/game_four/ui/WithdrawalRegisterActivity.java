/*
 * Shows the registration red-pack income and submits a withdrawal of the typed amount, both
 * through UtilsDataManager. The replies come back to callBack keyed by mark: "getActRegInfo" fills
 * the balance text, and "withdraw" or "error" passes the server's text to ErrorDialog.setMsg.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.dialog.ErrorDialog;
import com.PrineTix.AboveStramer1.game_four.bean.RegisterActRedpackBean;
import com.PrineTix.AboveStramer1.net.AllView;
import com.PrineTix.AboveStramer1.net.UtilsDataManager;

import java.util.HashMap;

/**
 * Withdraws the 3-day registration red-pack income: shows it (getActRegInfo) and applies for the sum typed; "明细" opens its log.
 */
public class WithdrawalRegisterActivity extends MvpAcitivity implements AllView {
    private ErrorDialog errorDialog;
    private EditText money;

    @Override
    protected int getLaoutsId() {
        return R.layout.withdrawalregisteractivity;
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
        // Sent before the views are looked up. The reply is delivered later on the main thread,
        // after initView returns, so the money field exists by then. The synchronous "start"
        // callback, however, already reaches callBack during this call.
        UtilsDataManager.getInstance().getActRegInfo(this, "getActRegInfo");
        money = findViewById(R.id.withdraw_money);
        findViewById(R.id.withdraw_back).setOnClickListener(v -> finish());
        findViewById(R.id.withdraw_log).setOnClickListener(v -> intent2Activity(RegActMoneyDetailsActivity.class));
        findViewById(R.id.withdraw_submit).setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            // The amount goes as trimmed text with no check here, so an empty or zero entry is
            // left for the server to answer.
            map.put("money", money.getText().toString().trim());
            UtilsDataManager.getInstance().applyWithdrawRegActIncome(this, "withdraw", map);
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
        // Any mark other than "start" calls shutProgressDialog first; "token_lose" does nothing
        // further.
        uiTools.shutProgressDialog();
        if (mark.equals("getActRegInfo")) {
            ((TextView) findViewById(R.id.withdraw_balance)).setText("三日红包收益: ¥" + ((RegisterActRedpackBean) object).getData().getRegister_activity_income());
        }
        if (mark.equals("withdraw") || mark.equals("error")) {
            errorDialog.setMsg(object.toString());
        }
    }
}
