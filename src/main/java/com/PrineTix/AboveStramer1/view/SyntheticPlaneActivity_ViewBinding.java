/*
 * Connects SyntheticPlaneActivity's @BindView fields and its onViewClicked handler to the views of
 * a layout. The constructor looks up each required id under the source view, casts the view and
 * stores it on the target. The four clickable views also get a DebouncingOnClickListener that
 * forwards taps to onViewClicked, and they are kept so unbind can detach those listeners. unbind
 * clears the target's fields and listeners and may run only once.
 */
package com.PrineTix.AboveStramer1.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.custom.cardslideview.CardSlideView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SyntheticPlaneActivity_ViewBinding implements Unbinder {
  private SyntheticPlaneActivity target;

  private View backClickView;
  private View hechengStateImgClickView;
  private View leftClickView;
  private View rightClickView;

  public SyntheticPlaneActivity_ViewBinding(SyntheticPlaneActivity target) {
    // With no explicit source, views are searched under the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SyntheticPlaneActivity_ViewBinding(final SyntheticPlaneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'slideView'", CardSlideView.class);
    view = Utils.findRequiredView(source, R.id.hecheng_state_img_click, "field 'hechengStateImgClick' and method 'onViewClicked'");
    target.hechengStateImgClick = Utils.castView(view, R.id.hecheng_state_img_click, "field 'hechengStateImgClick'", ImageView.class);
    hechengStateImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_click, "field 'leftClick' and method 'onViewClicked'");
    target.leftClick = Utils.castView(view, R.id.left_click, "field 'leftClick'", ImageView.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_click, "field 'rightClick' and method 'onViewClicked'");
    target.rightClick = Utils.castView(view, R.id.right_click, "field 'rightClick'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slideView1 = Utils.findRequiredViewAsType(source, R.id.slide_view1, "field 'slideView1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SyntheticPlaneActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backClick = null;
    target.slideView = null;
    target.hechengStateImgClick = null;
    target.fresh = null;
    target.leftClick = null;
    target.rightClick = null;
    target.slideView1 = null;

    // The listeners are removed from the views too, so the views no longer hold handlers that
    // reference the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    hechengStateImgClickView.setOnClickListener(null);
    hechengStateImgClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
