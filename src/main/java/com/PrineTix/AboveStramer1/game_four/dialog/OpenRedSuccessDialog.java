package com.PrineTix.AboveStramer1.game_four.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;

/**
 * Shows the money just got from a red bag ("zhubo": an anchor's bag, "suiji": the random one); the button
 * closes it.
 */
public class OpenRedSuccessDialog extends Dialog {
    private final TextView tvMoney;

    public OpenRedSuccessDialog(Context context, String type) {
        super(context, R.style.pubic_dialog);
        setContentView(R.layout.openredsuccessdialog);
        tvMoney = findViewById(R.id.tv_money);
        findViewById(R.id.iv_confirm).setOnClickListener(v -> dismiss());
    }

    public void showDilog(String money) {
        tvMoney.setText(money);
        show();
    }
}
