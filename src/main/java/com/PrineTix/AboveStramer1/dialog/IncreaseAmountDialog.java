package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;

import allbase.utils.ToastUtils;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Raise the put limit: watch a video ("ad", while times are left) or buy quota ("buy").
 */
public class IncreaseAmountDialog extends MarkDialog {

    public IncreaseAmountDialog(Context context, AllView allView, int limitTimes) {
        super(context, allView, "提升额度");
        msg.setText("今日还可观看视频" + limitTimes + "次");
        button(1, "看视频提升额度", () -> {
            if (limitTimes > 0) {
                allView.callBack(null, "ad");
            } else {
                ToastUtils.showToast("今日观看次数已用完");
            }
        });
        markButton(2, "购买额度", "buy", null);
    }
}
