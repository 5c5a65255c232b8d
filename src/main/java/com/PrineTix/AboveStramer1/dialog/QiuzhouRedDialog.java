package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;

/**
 * The red-pack tip dialog; shows the message it is given.
 */
public class QiuzhouRedDialog extends MarkDialog {

    public QiuzhouRedDialog(Context context) {
        super(context, null, "红包");
        button(1, "知道了", () -> {
        });
    }
}
