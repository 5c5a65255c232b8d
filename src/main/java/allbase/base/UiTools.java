/*
 * The dialog is a title-less window holding a ProgressBar on a transparent background. It is built
 * on the first show and reused after that, bound to the context given in the constructor.
 */
package allbase.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Shows and closes a spinning progress dialog. Closing when nothing is shown does nothing.
 */
public class UiTools {
    private final Context context;
    private Dialog progressDialog;

    public UiTools(Context context) {
        this.context = context;
    }

    public void showProgressDialog() {
        // Built lazily, so a screen that never shows progress creates no dialog.
        if (progressDialog == null) {
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(new ProgressBar(context));
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A touch outside does not close it. Back still can, because setCancelable is left at
            // the Dialog default.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // show is skipped while the dialog is already on screen.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void shutProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
