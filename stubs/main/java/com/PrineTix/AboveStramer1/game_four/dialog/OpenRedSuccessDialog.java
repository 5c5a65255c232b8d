// Step 5 placeholder for OpenRedSuccessDialog (Step 6 writes it) so the random red-bag card compiles.
// Delete this file when Step 6's dialog is in the build.
package com.PrineTix.AboveStramer1.game_four.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class OpenRedSuccessDialog {
    private final Context context;

    public OpenRedSuccessDialog(Context context, String type) {
        this.context = context;
    }

    public void showDilog(String money) {
        new AlertDialog.Builder(context).setMessage(money).show();
    }
}
