/*
 * Builds on MarkDialog: shows the daily cap, reveals a number-only input, and checks the typed
 * count against 1 to max before reporting it to the AllView.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import allbase.utils.ToastUtils;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Put dividend coins into the pool: "投入" sends "toubi" with the number typed (1 to max), "提升额度"
 * sends "add".
 */
public class PutRedPackCoinDialog extends MarkDialog {

    public PutRedPackCoinDialog(Context context, AllView allView, int max) {
        super(context, allView, "投入分红币");
        msg.setText("今日最多可投入" + max + "枚");
        input.setVisibility(View.VISIBLE);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // MarkDialog.button closes the dialog before this action runs, so a rejected number shows
        // its toast with the dialog already closed.
        button(1, "投入", () -> {
            String text = input.getText().toString().trim();
            // Blank input counts as 0 and so fails the range check; with max 5, "3" is sent as the
            // Integer 3, while "" or "7" shows the range toast and sends nothing.
            int num = text.isEmpty() ? 0 : Integer.parseInt(text);
            if (num < 1 || num > max) {
                ToastUtils.showToast("请输入1-" + max + "枚");
                return;
            }
            allView.callBack(num, "toubi");
        });
        markButton(2, "提升额度", "add", null);
    }
}
