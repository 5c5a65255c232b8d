// Stands in for RWidgetHelper's com.ruffian.library.widget.helper.RTextViewHelper (not served by any
// registry): sets a TextView's normal background colour (keeping the shape of a GradientDrawable
// background) and its normal text colour.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class RTextViewHelper {
    private final TextView mView;

    public RTextViewHelper(TextView view) {
        mView = view;
    }

    public RTextViewHelper setBackgroundColorNormal(int color) {
        Drawable background = mView.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            mView.setBackgroundColor(color);
        }
        return this;
    }

    public RTextViewHelper setTextColorNormal(int color) {
        mView.setTextColor(color);
        return this;
    }
}
