package com.PrineTix.AboveStramer1.game_four.dialog;

import android.app.Dialog;
import android.content.Context;

import com.PrineTix.AboveStramer1.R;

/**
 * Tells that the red packet was all taken before this player opened it.
 */
public class OpenRedFailDialog extends Dialog {

    public OpenRedFailDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_open_red_fail);
        findViewById(R.id.open_red_ok).setOnClickListener(v -> dismiss());
    }

    public void showDilog() {
        show();
    }
}
