/*
 * Binds a TiXianCenterActivity's views in the ButterKnife Unbinder style. The constructor finds
 * each required view by id, casts it into the activity's field, and gives the back image and both
 * buttons debounced click listeners that all call the activity's single onViewClicked. Those three
 * views are also kept in fields so that unbind can remove their listeners after the activity's own
 * fields are nulled. Create the binding once the layout is in place, and call unbind at most once.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;

import sdk.csj.view.InsertScreenImgView;

public class TiXianCenterActivity_ViewBinding implements Unbinder {
  private TiXianCenterActivity target;

  private View ivBackView;

  private View henhuorenTixianClickView;

  private View qitayueTixianClickView;

  /**
   * This form binds against the window's decor view, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public TiXianCenterActivity_ViewBinding(TiXianCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianCenterActivity_ViewBinding(final TiXianCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the exception message that findRequiredView or
    // castView throws when the id is missing or the view has a different type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalTixian = Utils.findRequiredViewAsType(source, R.id.tv_total_tixian, "field 'tvTotalTixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.henhuoren_tixian_click, "field 'henhuorenTixianClick' and method 'onViewClicked'");
    target.henhuorenTixianClick = Utils.castView(view, R.id.henhuoren_tixian_click, "field 'henhuorenTixianClick'", Button.class);
    henhuorenTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qitayue_tixian_click, "field 'qitayueTixianClick' and method 'onViewClicked'");
    target.qitayueTixianClick = Utils.castView(view, R.id.qitayue_tixian_click, "field 'qitayueTixianClick'", Button.class);
    qitayueTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adsView = Utils.findRequiredViewAsType(source, R.id.ads_view, "field 'adsView'", InsertScreenImgView.class);
  }

  @Override
  public void unbind() {
    TiXianCenterActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTotalTixian = null;
    target.henhuorenTixianClick = null;
    target.qitayueTixianClick = null;
    target.adsView = null;

    // Listeners are removed through the views kept in this binding, because the activity's fields
    // were already set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    henhuorenTixianClickView.setOnClickListener(null);
    henhuorenTixianClickView = null;
    qitayueTixianClickView.setOnClickListener(null);
    qitayueTixianClickView = null;
  }
}
