/*
 * Binds PartnerRulesActivity's top view, back button and WebView, and forwards back taps to
 * onViewClicked. The webview field is typed as the com.tencent.smtt.sdk WebView imported here, so
 * the layout's view must be that class or the cast fails at bind time.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.tencent.smtt.sdk.WebView;

public class PartnerRulesActivity_ViewBinding implements Unbinder {
    private PartnerRulesActivity target;

    private View backClickView;

    public PartnerRulesActivity_ViewBinding(PartnerRulesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A failing lookup throws at once, so the fields after it stay unset.
     */
    public PartnerRulesActivity_ViewBinding(final PartnerRulesActivity target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
        target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        PartnerRulesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null before clearing fields means a repeat unbind throws at the check
        // above.
        this.target = null;

        target.viewTop = null;
        target.backClick = null;
        target.webview = null;

        // Dropping the listener releases the activity it captured.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
