package com.PrineTix.AboveStramer1.dialog;

import android.content.Context;
import android.view.View;

import com.PrineTix.AboveStramer1.net.AllView;

/**
 * Asks for an anchor code; "绑定" sends "startcode" with the code typed.
 */
public class ZhubocodeDialog extends MarkDialog {

    public ZhubocodeDialog(Context context) {
        super(context, null, "绑定主播码");
        input.setVisibility(View.VISIBLE);
        button(1, "绑定", () -> allView.callBack(input.getText().toString().trim(), "startcode"));
    }

    public void setAllView(AllView allView) {
        this.allView = allView;
    }
}
