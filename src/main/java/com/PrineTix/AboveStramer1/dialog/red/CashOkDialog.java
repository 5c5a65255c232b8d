/*
 * A confirm dialog with a title and one OK button built in code; a tap closes it, wraps
 * ConstMark.OkMoneyMark in a new AllDilogParams, and passes that to operateMark.
 */
package com.PrineTix.AboveStramer1.dialog.red;

import allbase.base.AllDialogMark;
import allbase.base.AllDilogParams;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.PrineTix.AboveStramer1.ConstMark;

/**
 * Asks to confirm a withdrawal; OK hands ConstMark.OkMoneyMark to the screen's operateMark.
 */
public class CashOkDialog extends Dialog {

    /**
     * allDialogMark must not be null, because the click handler calls it without a check.
     */
    public CashOkDialog(Activity activity, final AllDialogMark allDialogMark) {
        super(activity);
        setTitle("确认提现?");
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            // Dismissing first means the dialog is already closed when operateMark runs.
            dismiss();
            AllDilogParams params = new AllDilogParams();
            params.setMark(ConstMark.OkMoneyMark);
            allDialogMark.operateMark(params);
        });
        setContentView(ok);
    }
}
