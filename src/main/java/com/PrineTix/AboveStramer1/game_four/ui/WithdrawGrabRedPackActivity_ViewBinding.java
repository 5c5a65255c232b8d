/*
 * Fills viewTop and shadown1 with required lookups, and shadown1 is checked as a RelativeLayout;
 * unbind nulls both and throws if called a second time.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;

/**
 * Binds WithdrawGrabRedPackActivity's two views; the screen has no click handlers.
 */
public class WithdrawGrabRedPackActivity_ViewBinding implements Unbinder {
  private WithdrawGrabRedPackActivity target;

  public WithdrawGrabRedPackActivity_ViewBinding(WithdrawGrabRedPackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No listeners are set, so target needn't be final and unbind has no views of its own to clear.
   */
  public WithdrawGrabRedPackActivity_ViewBinding(WithdrawGrabRedPackActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.shadown1 = Utils.findRequiredViewAsType(source, R.id.shadown1, "field 'shadown1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawGrabRedPackActivity target = this.target;
    // The first unbind leaves target null, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.shadown1 = null;
  }
}
