/*
 * Ties an OpenRandomRedDialog's confirm button, money text and whole-view container to its fields
 * by id and routes confirm taps to onViewClicked(). Only the two-argument constructor exists, so
 * the dialog must pass in the root view to search. unbind() clears the fields and the listener,
 * and runs once.
 */
package com.PrineTix.yy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;

public class OpenRandomRedDialog_ViewBinding implements Unbinder {
    private OpenRandomRedDialog target;

    private View ivConfirmView;

    public OpenRandomRedDialog_ViewBinding(final OpenRandomRedDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClicked'");
        // The confirm button must be a TextView, and another view type at iv_confirm makes
        // castView throw.
        target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", TextView.class);
        ivConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    }

    @Override
    public void unbind() {
        OpenRandomRedDialog target = this.target;
        // Guards against a second unbind() on the same binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivConfirm = null;
        target.tvMoney = null;
        target.viewAll = null;

        ivConfirmView.setOnClickListener(null);
        ivConfirmView = null;
    }
}
