/*
 * Inflates dialog_pay_type and wires its two pay views; each tap closes the dialog first, then
 * calls AllView.callBack with the method number as a String object and the matching mark.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.app.Dialog;
import android.content.Context;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Lets the user pick how to pay: Alipay sends mark "pay_type_1", WeChat "pay_type_2".
 */
public class PayTypeDialog extends Dialog {

    /**
     * allView must not be null, because both click handlers call it without a check.
     */
    public PayTypeDialog(Context context, AllView allView) {
        super(context);
        setContentView(R.layout.dialog_pay_type);
        findViewById(R.id.pay_type_alipay).setOnClickListener(v -> {
            dismiss();
            allView.callBack("1", "pay_type_1");
        });
        findViewById(R.id.pay_type_wx).setOnClickListener(v -> {
            dismiss();
            allView.callBack("2", "pay_type_2");
        });
    }

    /**
     * A thin wrapper that only calls show().
     */
    public void showDilog() {
        show();
    }
}
