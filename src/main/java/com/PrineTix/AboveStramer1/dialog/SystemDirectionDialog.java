/*
 * A dialog whose content is a single TextView built in code, holding fixed withdrawal notes; a tap
 * on the text dismisses it.
 */
package com.PrineTix.AboveStramer1.dialog;

import allbase.base.AllDialogMark;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * The withdrawal notes; a tap closes it.
 */
public class SystemDirectionDialog extends Dialog {

    public SystemDirectionDialog(Activity activity, AllDialogMark allDialogMark) {
        super(activity);
        // Built in code rather than inflated, so no layout file is involved.
        TextView text = new TextView(activity);
        text.setText("提现说明：选择金额后提现到已绑定的微信或支付宝。");
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
    }
}
