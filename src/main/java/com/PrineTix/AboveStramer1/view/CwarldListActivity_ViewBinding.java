/*
 * Ties a CwarldListActivity's views to its fields by id and sends back_click taps to
 * onViewClicked(). unbind() later clears the fields and the listener. Views are looked up under
 * the given source, which is the window's decor view by default.
 */
package com.PrineTix.AboveStramer1.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CwarldListActivity_ViewBinding implements Unbinder {
  private CwarldListActivity target;

  private View backClickView;

  public CwarldListActivity_ViewBinding(CwarldListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CwarldListActivity_ViewBinding(final CwarldListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back_click is missing from source, and the string names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
    backClickView = view;
    // ButterKnife's debouncing listener drops a tap that comes before the main looper has run the
    // re-enable posted by an earlier tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CwarldListActivity target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backClick = null;
    target.viewTop = null;
    target.fresh = null;
    target.list = null;

    // Removing the listener stops the view from still calling into the cleared activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
