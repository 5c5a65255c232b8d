/*
 * Binds Money3DetailsActivity's views to its fields and routes its back button to onViewClicked.
 * The constructors do the lookups once, and unbind undoes them once and throws if called again.
 * Every lookup is required, so a missing id fails at bind time with an IllegalStateException
 * naming the field.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Money3DetailsActivity_ViewBinding implements Unbinder {
    private Money3DetailsActivity target;

    /**
     * Kept only so unbind can remove the listener, which holds a reference to the activity.
     */
    private View backClickView;

    public Money3DetailsActivity_ViewBinding(Money3DetailsActivity target) {
        // Looks up views under the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public Money3DetailsActivity_ViewBinding(final Money3DetailsActivity target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.ffRv = Utils.findRequiredViewAsType(source, R.id.ff_rv, "field 'ffRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
        target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
        backClickView = view;
        // Debounced listener, so taps in quick succession collapse into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ffSrl = Utils.findRequiredViewAsType(source, R.id.ff_srl, "field 'ffSrl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        Money3DetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewTop = null;
        target.ffRv = null;
        target.backClick = null;
        target.ffSrl = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
