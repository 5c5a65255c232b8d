/*
 * Binds RedpacketListActivity's views for ButterKnife. The constructor looks up each id in the
 * given root view and stores the view in the activity's field. For the three clickable ids it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind undoes this by
 * clearing the fields and click listeners, and it can run only once.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedpacketListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private RedpacketListActivity target;

    /**
     * These are kept so unbind can detach the click listeners after the activity's fields are
     * cleared.
     */
    private View ivBackView;
    private View tvMybouneyView;
    private View ivFahongbaoView;

    public RedpacketListActivity_ViewBinding(RedpacketListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public RedpacketListActivity_ViewBinding(final RedpacketListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if the id is missing from the layout.
        // The view is then cast to the field's type and also given a click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that comes in before the previous one has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rtTitle, rvList and srlTask are only looked up and cast; they get no listener.
        target.rtTitle = Utils.findRequiredViewAsType(source, R.id.rt_title, "field 'rtTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_mybouney, "field 'tvMybouney' and method 'onViewClicked'");
        target.tvMybouney = Utils.castView(view, R.id.tv_mybouney, "field 'tvMybouney'", TextView.class);
        tvMybouneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fahongbao, "field 'ivFahongbao' and method 'onViewClicked'");
        target.ivFahongbao = Utils.castView(view, R.id.iv_fahongbao, "field 'ivFahongbao'", ImageView.class);
        ivFahongbaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlTask = Utils.findRequiredViewAsType(source, R.id.srl_task, "field 'srlTask'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RedpacketListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.rtTitle = null;
        target.tvMybouney = null;
        target.ivFahongbao = null;
        target.rvList = null;
        target.srlTask = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvMybouneyView.setOnClickListener(null);
        tvMybouneyView = null;
        ivFahongbaoView.setOnClickListener(null);
        ivFahongbaoView = null;
    }
}
