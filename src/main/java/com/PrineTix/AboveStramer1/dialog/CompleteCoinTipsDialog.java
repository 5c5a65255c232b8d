package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Tells that the coins were put into the pool.
 */
public class CompleteCoinTipsDialog extends MarkDialog {

    public CompleteCoinTipsDialog(Context context, AllView allView) {
        super(context, allView, "投币成功");
        msg.setText("分红币已投入奖池，次日参与分红");
        button(1, "知道了", () -> {
        });
    }
}
