// Step 5 placeholder for dialog.PayTypeDialog (Step 4 writes it) so the drawer compiles: Alipay sends
// "pay_type_1", WeChat "pay_type_2". Delete this file when Step 4's PayTypeDialog is in the build.
package com.PrineTix.AboveStramer1.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.PrineTix.AboveStramer1.net.AllView;

public class PayTypeDialog {
    private final AlertDialog dialog;

    public PayTypeDialog(Context context, AllView allView) {
        dialog = new AlertDialog.Builder(context).setItems(new String[]{"支付宝", "微信"},
                (d, which) -> allView.callBack("" + (which + 1), "pay_type_" + (which + 1))).create();
    }

    public void showDilog() {
        dialog.show();
    }
}
