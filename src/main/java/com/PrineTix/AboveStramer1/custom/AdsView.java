package com.PrineTix.AboveStramer1.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for the app's banner ad view, whose ads come from the CSJ ad SDK that can't be had
 * here: an empty frame that shows no ad.
 */
public class AdsView extends FrameLayout {

    public AdsView(Context context) {
        super(context);
    }

    public AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad to load: the frame stays empty. */
    public void loadAds(Activity activity) {
    }

    public void destroAds() {
        removeAllViews();
    }
}
