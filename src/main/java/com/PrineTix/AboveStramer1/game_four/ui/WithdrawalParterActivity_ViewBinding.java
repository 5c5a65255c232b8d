/*
 * Links the activity to its layout: it looks up each view in the given root, stores it in the
 * matching activity field, and sends the four clickable views to onViewClicked. unbind nulls those
 * fields, removes the listeners and may run only once.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.PrineTix.AboveStramer1.custom.AdsView;

import sdk.csj.view.InsertScreenImgView;

public class WithdrawalParterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this as its guard.
   */
  private WithdrawalParterActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View backClickView;

  private View tixiandetailsClickView;

  private View wxShClickView;

  private View zfbShClickView;

  public WithdrawalParterActivity_ViewBinding(WithdrawalParterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalParterActivity_ViewBinding(final WithdrawalParterActivity target, View source) {
    this.target = target;

    // The required lookups fail when the layout lacks the id, rather than leaving the field null.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    View view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", LinearLayout.class);
    backClickView = view;
    // Each debouncing listener ignores clicks that come in quick succession before it forwards a
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixiandetails_click, "field 'tixiandetailsClick' and method 'onViewClicked'");
    target.tixiandetailsClick = Utils.castView(view, R.id.tixiandetails_click, "field 'tixiandetailsClick'", RelativeLayout.class);
    tixiandetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.pp1 = Utils.findRequiredViewAsType(source, R.id.pp_1, "field 'pp1'", LinearLayout.class);

    target.myMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);

    target.shadown1 = Utils.findRequiredViewAsType(source, R.id.shadown1, "field 'shadown1'", RelativeLayout.class);

    target.moneyList = Utils.findRequiredViewAsType(source, R.id.money_list, "field 'moneyList'", RecyclerView.class);

    target.adsAuto = Utils.findRequiredViewAsType(source, R.id.ads_auto, "field 'adsAuto'", AdsView.class);

    view = Utils.findRequiredView(source, R.id.wx_sh_click, "field 'wxShClick' and method 'onViewClicked'");
    target.wxShClick = Utils.castView(view, R.id.wx_sh_click, "field 'wxShClick'", RelativeLayout.class);
    wxShClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'p1'", LinearLayout.class);

    target.adsView = Utils.findRequiredViewAsType(source, R.id.ads_view, "field 'adsView'", InsertScreenImgView.class);

    // Only the click is wired here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.zfb_sh_click, "method 'onViewClicked'");
    zfbShClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalParterActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.backClick = null;
    target.tixiandetailsClick = null;
    target.pp1 = null;
    target.myMoney = null;
    target.shadown1 = null;
    target.moneyList = null;
    target.adsAuto = null;
    target.wxShClick = null;
    target.p1 = null;
    target.adsView = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tixiandetailsClickView.setOnClickListener(null);
    tixiandetailsClickView = null;
    wxShClickView.setOnClickListener(null);
    wxShClickView = null;
    zfbShClickView.setOnClickListener(null);
    zfbShClickView = null;
  }
}
