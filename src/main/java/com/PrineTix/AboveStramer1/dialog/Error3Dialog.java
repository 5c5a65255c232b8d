/*
 * Adds a title to Error2Dialog's message; setMsg_3 sets the title first, and then setMsg shows the
 * dialog.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * A titled message with an OK button.
 */
public class Error3Dialog extends Error2Dialog {

    public Error3Dialog(Context context, AllView allView) {
        super(context, allView);
    }

    public void setMsg_3(String msg, String title) {
        setTitle(title);
        setMsg(msg);
    }
}
