/*
 * Shows a one-message dialog whose OK button dismisses it; setMsg and setMsg_2 both fill in the
 * text and show it at once.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Shows a message with an OK button that closes it.
 */
public class ErrorDialog extends Dialog {
    private final TextView msgTxt;

    public ErrorDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_error);
        msgTxt = findViewById(R.id.error_msg);
        findViewById(R.id.error_ok).setOnClickListener(v -> dismiss());
    }

    public ErrorDialog(Context context, AllView allView) {
        this(context);
    }

    public void setMsg(String msg) {
        // Setting the message also shows the dialog, so callers never call show() separately.
        msgTxt.setText(msg);
        show();
    }

    public void setMsg_2(String msg) {
        setMsg(msg);
    }

    public void dissDialog() {
        // Dismissing only while showing makes repeated calls harmless.
        if (isShowing()) {
            dismiss();
        }
    }
}
