/*
 * Binds a WithdrawalSharActivity to the views under a source root. The constructor finds each
 * required view, casts it to the activity field's type and stores it in that field. Four of these
 * views also get debounced click listeners that call the activity's onViewClicked, and they are
 * kept in this object's own fields. unbind uses those fields to detach the listeners and clears
 * the activity's fields. It may run only once: a second call finds target null and throws.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;

import sdk.csj.view.InsertScreenImgView;

public class WithdrawalSharActivity_ViewBinding implements Unbinder {
  private WithdrawalSharActivity target;

  /**
   * Keeps the back_click view so unbind can remove its listener; the other three view fields do
   * the same for tixiandetails_click, all_click and wx_sh_click.
   */
  private View view7f0900ae;

  private View view7f0905cc;

  private View view7f09008b;

  private View view7f0907ec;

  /**
   * Searches the window's decor view. The activity's layout must already be set, or the required
   * lookups below find nothing and fail.
   */
  public WithdrawalSharActivity_ViewBinding(WithdrawalSharActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalSharActivity_ViewBinding(final WithdrawalSharActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The description names both the field and the click method, so a failed lookup or cast
    // reports what the activity declares.
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", LinearLayout.class);
    view7f0900ae = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixiandetails_click, "field 'tixiandetailsClick' and method 'onViewClicked'");
    target.tixiandetailsClick = Utils.castView(view, R.id.tixiandetails_click, "field 'tixiandetailsClick'", RelativeLayout.class);
    view7f0905cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.pp1 = Utils.findRequiredViewAsType(source, R.id.pp_1, "field 'pp1'", LinearLayout.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
    target.myMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_click, "field 'allClick' and method 'onViewClicked'");
    target.allClick = Utils.castView(view, R.id.all_click, "field 'allClick'", TextView.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shadown1 = Utils.findRequiredViewAsType(source, R.id.shadown1, "field 'shadown1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wx_sh_click, "field 'wxShClick' and method 'onViewClicked'");
    target.wxShClick = Utils.castView(view, R.id.wx_sh_click, "field 'wxShClick'", RelativeLayout.class);
    view7f0907ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'p1'", LinearLayout.class);
    target.adsView = Utils.findRequiredViewAsType(source, R.id.ads_view, "field 'adsView'", InsertScreenImgView.class);
  }

  @Override
  public void unbind() {
    // The target is read and then cleared before any other step, so a second unbind throws instead
    // of clearing twice.
    WithdrawalSharActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.backClick = null;
    target.tixiandetailsClick = null;
    target.pp1 = null;
    target.moneyEdit = null;
    target.myMoney = null;
    target.allClick = null;
    target.shadown1 = null;
    target.wxShClick = null;
    target.p1 = null;
    target.adsView = null;

    // Removing each listener drops the link from the view back to the activity through the
    // anonymous listener.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0905cc.setOnClickListener(null);
    view7f0905cc = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0907ec.setOnClickListener(null);
    view7f0907ec = null;
  }
}
