/*
 * Titles a MarkDialog "加速卡", sets the offer text, and adds one button that sends the mark "toBuy"
 * to the AllView.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Offers the accelerator card (VIP): "立即购买" sends "toBuy".
 */
public class BuyAcceleratorCardDialog extends MarkDialog {

    public BuyAcceleratorCardDialog(Context context, AllView allView) {
        super(context, allView, "加速卡");
        msg.setText("开通加速卡，每邀请1个好友获得2枚分红币");
        markButton(1, "立即购买", "toBuy", null);
    }
}
