/*
 * Keeps one AlertDialog, built on the first setMsg and reused, so a new message replaces the text
 * instead of opening a second dialog.
 */
package allbase.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a message in a dialog with one OK button.
 */
public class SystemErrorDialog {
    private final Context context;
    private AlertDialog dialog;

    public SystemErrorDialog(Context context) {
        this.context = context;
    }

    public void setMsg(String msg) {
        if (dialog == null) {
            // The OK button has no listener; pressing it only closes the dialog.
            dialog = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, null).create();
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    public void dismiss() {
        // Calling this before any message, or a second time, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
