/*
 * showDilog puts the account name into the message and opens the dialog; the copy button closes
 * it, copies that same message text to the clipboard and shows a toast.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import allbase.utils.ToastUtils;

/**
 * Shows the WeChat official account's name and copies it, to search it in WeChat.
 */
public class WxCodeDialog extends MarkDialog {

    public WxCodeDialog(Context context) {
        super(context, null, "关注微信公众号");
        button(1, "复制公众号", () -> {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever msg currently holds, so the text set by showDilog is what lands on
            // the clipboard.
            cm.setPrimaryClip(ClipData.newPlainText(null, msg.getText()));
            ToastUtils.showToast("已复制");
        });
    }

    public void showDilog(String gzh) {
        msg.setText(gzh);
        show();
    }
}
