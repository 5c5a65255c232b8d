/*
 * Builds a two-button MarkDialog for the registration red pack. The claimed count is fixed at
 * construction, while the amount is supplied each time show(String) is called.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Open a registration red pack: "直接领取" sends "openRegRedpack", "看视频翻倍" sends "openDoubleRegRedpack".
 */
public class DoubledOpenRedPackDialog extends MarkDialog {
    private final String withdrawNum;

    public DoubledOpenRedPackDialog(Context context, AllView allView, String withdrawNum) {
        super(context, allView, "三日必得红包");
        this.withdrawNum = withdrawNum;
        markButton(1, "直接领取", "openRegRedpack", null);
        markButton(2, "看视频翻倍", "openDoubleRegRedpack", null);
    }

    public void show(String amount) {
        // With amount "5" and withdrawNum "2", the first line reads 翻倍最高可得5元 and the second reads
        // 已领取2个.
        msg.setText("翻倍最高可得" + amount + "元\n已领取" + withdrawNum + "个");
        show();
    }
}
