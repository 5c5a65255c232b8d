// Stand-in for the app's banner ad view, whose ads come from the CSJ ad SDK that can't be had here: an
// empty frame that shows no ad.
package com.PrineTix.AboveStramer1.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdsView extends FrameLayout {

    public AdsView(Context context) {
        super(context);
    }

    public AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
