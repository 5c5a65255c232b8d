/*
 * Binds the view fields of SocialContact2Activity from a layout root and wires the back button
 * click to onViewClicked, then clears both in unbind. The one-argument constructor uses the
 * activity's window decor view as the root. The click goes through DebouncingOnClickListener, and
 * unbind can run only once.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;

import sdk.csj.view.InsertScreenImgView;

public class SocialContact2Activity_ViewBinding implements Unbinder {
    private SocialContact2Activity target;

    /**
     * Kept so unbind can remove the click listener from the back button.
     */
    private View view7f0900ae;

    public SocialContact2Activity_ViewBinding(SocialContact2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SocialContact2Activity_ViewBinding(SocialContact2Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message naming the field when the view is missing from
        // the layout.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
        target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
        view7f0900ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mnP = Utils.findRequiredViewAsType(source, R.id.mn_p, "field 'mnP'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.adsView = Utils.findRequiredViewAsType(source, R.id.ads_view, "field 'adsView'", InsertScreenImgView.class);
    }

    @Override
    public void unbind() {
        SocialContact2Activity target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.backClick = null;
        target.mnP = null;
        target.viewpager = null;
        target.adsView = null;

        // Removes the listener so the back view no longer holds a reference to the activity.
        view7f0900ae.setOnClickListener(null);
        view7f0900ae = null;
    }
}
