/*
 * Looks up CommanWebViewActivity's web container, top spacer, back button and title in the
 * inflated layout and assigns them to the activity's fields. Clicks on the back button go to
 * onViewClicked. unbind nulls those fields and removes the listener, and a second call throws.
 */
package com.PrineTix.AboveStramer1.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;

public class CommanWebViewActivity_ViewBinding implements Unbinder {
  private CommanWebViewActivity target;

  private View view7f0900ae;

  public CommanWebViewActivity_ViewBinding(CommanWebViewActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommanWebViewActivity_ViewBinding(final CommanWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view's type does not match the
    // field. A layout change that drops or retypes one of these views therefore fails here at bind
    // time.
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.view_rt, "field 'webContainer'", LinearLayout.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    // castView reuses the view already found and types it. The same view is kept for removing the
    // listener later.
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
    view7f0900ae = view;
    // Taps that arrive before the debouncing listener re-enables itself are dropped, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title lookup comes after the listener setup, but it is still required and throws if
    // missing.
    target.acTitle = Utils.findRequiredViewAsType(source, R.id.ac_title, "field 'acTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommanWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.topView = null;
    target.backClick = null;
    target.acTitle = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
  }
}
