package com.PrineTix.AboveStramer1.game_four.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;

/**
 * Shows the money just got from a red packet; type "zhubo" is an anchor's packet, "suiji" the random one.
 */
public class OpenRedSuccessDialog extends Dialog {
    private final TextView moneyTxt;

    public OpenRedSuccessDialog(Context context, String type) {
        super(context);
        setContentView(R.layout.dialog_open_red_success);
        ((TextView) findViewById(R.id.open_red_title)).setText("zhubo".equals(type) ? "主播红包" : "随机红包");
        moneyTxt = findViewById(R.id.open_red_money);
        findViewById(R.id.open_red_ok).setOnClickListener(v -> dismiss());
    }

    public void showDilog(String money) {
        moneyTxt.setText(money + "元");
        show();
    }
}
