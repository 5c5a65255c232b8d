package allbase.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.Unbinder;

/**
 * Helper base for classes that build and hold their own Dialog.
 */
public class BaseDialog {
    protected Context mContext;
    protected Unbinder unbinder;

    public BaseDialog(Context context) {
        this.mContext = context;
    }

    /** Makes the dialog's window as wide as the screen. */
    protected void setDialogWidthFull(Dialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
    }

    protected void intent2Activity(Class<?> cls) {
        mContext.startActivity(new Intent(mContext, cls));
    }
}
