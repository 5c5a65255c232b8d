package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * A message with an OK button, for a screen that reports to an AllView.
 */
public class Error2Dialog extends ErrorDialog {
    AllView allView;

    public Error2Dialog(Context context) {
        super(context);
    }

    public Error2Dialog(Context context, AllView allView) {
        super(context);
        this.allView = allView;
    }

    public void setAllView(AllView allView) {
        this.allView = allView;
    }
}
