/*
 * Shows a fixed notice to a minor, with one button that closes the dialog and tells the given
 * AllView to quit. The dialog is not cancelable, so that button is its only way out. showDilog and
 * dissDialog check isShowing first, so a second call has no further effect.
 */
package com.PrineTix.AboveStramer1.smrz;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Tells a minor that play is not allowed now; its button leaves the game (mark "quitgame").
 */
public class WchengnianSmrz_Dialog extends Dialog {

    public WchengnianSmrz_Dialog(Context context, AllView allView) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_qiuzhou_red);
        ((TextView) findViewById(R.id.qiuzhou_msg)).setText(R.string.minor_msg);
        Button button = findViewById(R.id.qiuzhou_btn);
        button.setText(R.string.quit_game);
        button.setOnClickListener(v -> {
            dismiss();
            allView.callBack("", "quitgame");
        });
    }

    public void showDilog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
