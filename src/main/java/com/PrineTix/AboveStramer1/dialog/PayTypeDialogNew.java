package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Pick how to pay for what tag names: Alipay sends "pay_type_1", WeChat "pay_type_2", each with the tag.
 */
public class PayTypeDialogNew extends MarkDialog {

    public PayTypeDialogNew(Context context, AllView allView, String tag) {
        super(context, allView, "选择支付方式");
        markButton(1, "支付宝支付", "pay_type_1", tag);
        markButton(2, "微信支付", "pay_type_2", tag);
    }

    public void showDilog() {
        show();
    }
}
