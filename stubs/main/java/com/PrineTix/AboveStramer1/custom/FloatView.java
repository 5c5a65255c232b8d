// Step 5 placeholder for custom.FloatView (Step 4 writes it) so the drawer compiles.
// Delete this file when Step 4's FloatView is in the build.
package com.PrineTix.AboveStramer1.custom;

import android.content.Context;
import android.widget.TextView;

public class FloatView extends TextView {
    public FloatView(Context context) {
        super(context);
    }

    public void setlevelTxt(String text) {
        setText(text);
    }
}
