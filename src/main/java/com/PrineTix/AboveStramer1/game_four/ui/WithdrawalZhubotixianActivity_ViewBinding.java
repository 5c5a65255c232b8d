/*
 * Connects WithdrawalZhubotixianActivity's fields to views in its layout and sends clicks on four
 * of those views to the activity. The constructor finds each required view under a root view,
 * casts it and stores it in the activity. It gives the click targets debouncing listeners that all
 * call target.onViewClicked. unbind reverses this: it clears the fields and the listeners, and it
 * may run only once.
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

public class WithdrawalZhubotixianActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is how a second unbind call is
   * detected.
   */
  private WithdrawalZhubotixianActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View boundBackClick;

  private View boundTixiandetailsClick;

  private View boundWxShClick;

  private View boundZfbShClick;

  /**
   * Uses the window's decor view as the root, so each id is searched for across the whole window.
   */
  public WithdrawalZhubotixianActivity_ViewBinding(WithdrawalZhubotixianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalZhubotixianActivity_ViewBinding(final WithdrawalZhubotixianActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted description only goes
    // into that error message.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", LinearLayout.class);
    boundBackClick = view;
    // Each listener captures the final target, so it keeps the activity reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixiandetails_click, "field 'tixiandetailsClick' and method 'onViewClicked'");
    target.tixiandetailsClick = Utils.castView(view, R.id.tixiandetails_click, "field 'tixiandetailsClick'", RelativeLayout.class);
    boundTixiandetailsClick = view;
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
    boundWxShClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'p1'", LinearLayout.class);
    target.adsView = Utils.findRequiredViewAsType(source, R.id.ads_view, "field 'adsView'", InsertScreenImgView.class);
    // zfb_sh_click gets a listener but no activity field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.zfb_sh_click, "method 'onViewClicked'");
    boundZfbShClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalZhubotixianActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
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

    // Removing the listeners drops the anonymous classes that hold the activity.
    boundBackClick.setOnClickListener(null);
    boundBackClick = null;
    boundTixiandetailsClick.setOnClickListener(null);
    boundTixiandetailsClick = null;
    boundWxShClick.setOnClickListener(null);
    boundWxShClick = null;
    boundZfbShClick.setOnClickListener(null);
    boundZfbShClick = null;
  }
}
