/*
 * Fills ShareCoinDetailActivity's fields for its tab indicator, ViewPager, refresh layout and top
 * view, each through a required, type-checked lookup. The back button is looked up first because
 * it also gets the listener. The other fields follow and do not depend on each other. unbind
 * reverses all of it and throws if run twice.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds ShareCoinDetailActivity's views and sends the back button to onViewClicked.
 */
public class ShareCoinDetailActivity_ViewBinding implements Unbinder {
  private ShareCoinDetailActivity target;

  /**
   * Held only for unbind, since the field on the activity is nulled separately from the listener.
   */
  private View backClickView;

  public ShareCoinDetailActivity_ViewBinding(ShareCoinDetailActivity target) {
    // Delegates with the decor view, so it needs the content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public ShareCoinDetailActivity_ViewBinding(final ShareCoinDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vpDetails, "field 'vpDetails'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    ShareCoinDetailActivity target = this.target;
    // Rejects a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backClick = null;
    target.magicIndicator = null;
    target.vpDetails = null;
    target.refreshLayout = null;
    target.viewTop = null;

    // Removing the listener drops the view's reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
