package com.PrineTix.AboveStramer1.dialog;

import android.app.Dialog;
import android.content.Context;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Lets the user pick how to pay: Alipay reaches callBack as "pay_type_1", WeChat as "pay_type_2"
 * (with "" as the object).
 */
public class PayTypeDialog extends Dialog {
    private final AllView allView;

    public PayTypeDialog(Context context, AllView allView) {
        super(context);
        this.allView = allView;
        setContentView(R.layout.dialog_pay_type);
        findViewById(R.id.pay_type_alipay).setOnClickListener(v -> choose("pay_type_1"));
        findViewById(R.id.pay_type_wx).setOnClickListener(v -> choose("pay_type_2"));
        findViewById(R.id.pay_type_close).setOnClickListener(v -> dismiss());
    }

    private void choose(String mark) {
        dismiss();
        allView.callBack("", mark);
    }

    public void showDilog() {
        show();
    }
}
