/*
 * A one-button dialog whose whole content is a Button built in code; a tap closes it and, if
 * setAllView has run, reports "lookvideo" as both the object and the mark.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Offers a video before a withdrawal; watching reports "lookvideo" to the AllView set.
 */
public class MoneyVedioDialog extends Dialog {
    /**
     * Null until setAllView is called; the click handler checks for that, so a tap before then
     * only closes the dialog.
     */
    private AllView allView;

    public MoneyVedioDialog(Activity activity) {
        super(activity);
        Button watch = new Button(activity);
        watch.setText("观看视频");
        watch.setOnClickListener(v -> {
            dismiss();
            if (allView != null) {
                allView.callBack("lookvideo", "lookvideo");
            }
        });
        setContentView(watch);
    }

    public void setAllView(AllView allView) {
        this.allView = allView;
    }
}
