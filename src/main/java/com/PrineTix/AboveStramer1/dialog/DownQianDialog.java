/*
 * Shows a new-version notice that can be closed; setMsg fills the text from the answer's
 * app_version and opens the dialog in one call.
 */
package com.PrineTix.AboveStramer1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.bean.IshowBean;

/**
 * Tells the user that a newer app version is out.
 */
public class DownQianDialog extends Dialog {
    private final TextView msgTxt;

    public DownQianDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_down_qian);
        msgTxt = findViewById(R.id.down_msg);
        findViewById(R.id.down_close).setOnClickListener(v -> dismiss());
    }

    public void setMsg(IshowBean ishowBean) {
        // Needs a non-null data object in the answer; the new_version string takes the version
        // name as its format argument.
        msgTxt.setText(getContext().getString(R.string.new_version, ishowBean.getData().getApp_version()));
        show();
    }
}
