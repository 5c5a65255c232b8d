/*
 * Reuses the dialog_qiuzhou_red layout and fills its message and button text from string
 * resources; a tap closes the dialog, then calls the AllView with an empty-string object.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Tells the user a registration reward waits; its button sends mark "click_open_warld" to claim it.
 */
public class QiuzhouRedDaiLingDialog extends Dialog {

    /**
     * allView must not be null, because the click handler calls it without a check.
     */
    public QiuzhouRedDaiLingDialog(Context context, AllView allView) {
        super(context);
        setContentView(R.layout.dialog_qiuzhou_red);
        ((TextView) findViewById(R.id.qiuzhou_msg)).setText(R.string.reward_waiting);
        Button button = findViewById(R.id.qiuzhou_btn);
        button.setText(R.string.reward_open);
        button.setOnClickListener(v -> {
            dismiss();
            allView.callBack("", "click_open_warld");
        });
    }

    /**
     * Only calls show().
     */
    public void showDilog() {
        show();
    }
}
