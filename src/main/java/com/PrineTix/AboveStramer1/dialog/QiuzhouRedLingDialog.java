/*
 * Shares the dialog_qiuzhou_red layout with the claim dialog; here the button only closes the
 * dialog, and setMsg both sets the text and opens it.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;

/**
 * Shows what the registration reward gave.
 */
public class QiuzhouRedLingDialog extends Dialog {
    private final TextView msgTxt;

    public QiuzhouRedLingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_qiuzhou_red);
        msgTxt = findViewById(R.id.qiuzhou_msg);
        findViewById(R.id.qiuzhou_btn).setOnClickListener(v -> dismiss());
    }

    /**
     * Showing is part of this call, so callers need no separate show().
     */
    public void setMsg(String msg) {
        msgTxt.setText(msg);
        show();
    }
}
