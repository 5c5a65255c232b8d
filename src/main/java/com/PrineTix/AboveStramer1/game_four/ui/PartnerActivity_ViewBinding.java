/*
 * Connects PartnerActivity's annotated fields to views found by id and routes clicks on five of
 * those views to onViewClicked. The constructor looks up each view under a source view and casts
 * it to the field's declared type. For the clickable views it also keeps the view in a private
 * field, so unbind can later remove the listener. unbind clears the target's fields first and then
 * the listeners, and a second call throws. The single-argument constructor uses the activity
 * window's decor view as the source.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cd.douaiwan.a52world.custom.ZzHorizontalProgressBar;

import com.PrineTix.AboveStramer1.R;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartnerActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null state is what marks the bindings as cleared.
   */
  private PartnerActivity target;

  /**
   * These five fields keep the back, withdrawal, rules, copy and withdrawal-button views, so
   * unbind can detach their listeners after the target's fields are nulled.
   */
  private View view7f0900ae;

  private View view7f090035;

  private View view7f090207;

  private View view7f090134;

  private View view7f0905ca;

  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // Searches the whole window, so every bound id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field in its message. A layout that
    // lacks a bound id therefore fails here instead of leaving a null field.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    // castView checks the found view against the field's type and throws on a mismatch instead of
    // assigning.
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
    view7f0900ae = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so rapid repeat taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.WithdrawalCLick, "field 'WithdrawalCLick' and method 'onViewClicked'");
    target.WithdrawalCLick = Utils.castView(view, R.id.WithdrawalCLick, "field 'WithdrawalCLick'", RelativeLayout.class);
    view7f090035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.fenhongmoneyTxt = Utils.findRequiredViewAsType(source, R.id.fenhongmoney_txt, "field 'fenhongmoneyTxt'", ScrollingDigitalAnimation.class);
    view = Utils.findRequiredView(source, R.id.gunzhe_click, "field 'gunzheClick' and method 'onViewClicked'");
    target.gunzheClick = Utils.castView(view, R.id.gunzhe_click, "field 'gunzheClick'", TextView.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gaojishengyuMinge = Utils.findRequiredViewAsType(source, R.id.gaojishengyu_minge, "field 'gaojishengyuMinge'", TextView.class);
    target.gaojiMoney = Utils.findRequiredViewAsType(source, R.id.gaoji_money, "field 'gaojiMoney'", TextView.class);
    target.sh1 = Utils.findRequiredViewAsType(source, R.id.sh1, "field 'sh1'", RelativeLayout.class);
    target.putongRenshu = Utils.findRequiredViewAsType(source, R.id.putong_renshu, "field 'putongRenshu'", TextView.class);
    target.putongMoney = Utils.findRequiredViewAsType(source, R.id.putong_money, "field 'putongMoney'", TextView.class);
    target.sh2 = Utils.findRequiredViewAsType(source, R.id.sh2, "field 'sh2'", RelativeLayout.class);
    target.partennerTxt = Utils.findRequiredViewAsType(source, R.id.partenner_txt, "field 'partennerTxt'", TextView.class);
    target.prossBar = Utils.findRequiredViewAsType(source, R.id.pross_bar, "field 'prossBar'", ZzHorizontalProgressBar.class);
    target.prossTxt = Utils.findRequiredViewAsType(source, R.id.pross_txt, "field 'prossTxt'", TextView.class);
    target.continuChagerTxt = Utils.findRequiredViewAsType(source, R.id.continu_chager_txt, "field 'continuChagerTxt'", TextView.class);
    target.sh3 = Utils.findRequiredViewAsType(source, R.id.sh3, "field 'sh3'", LinearLayout.class);
    target.howNumTxt = Utils.findRequiredViewAsType(source, R.id.how_num_txt, "field 'howNumTxt'", TextView.class);
    target.userheaderImg = Utils.findRequiredViewAsType(source, R.id.userheader_img, "field 'userheaderImg'", CircleImageView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'usernameTxt'", TextView.class);
    target.numChargerTxt = Utils.findRequiredViewAsType(source, R.id.num_charger_txt, "field 'numChargerTxt'", TextView.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.copy_txt_click, "field 'copyTxtClick' and method 'onViewClicked'");
    target.copyTxtClick = Utils.castView(view, R.id.copy_txt_click, "field 'copyTxtClick'", LinearLayout.class);
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pp1 = Utils.findRequiredViewAsType(source, R.id.pp_1, "field 'pp1'", TextView.class);
    target.hehuorennumMoneyTxt = Utils.findRequiredViewAsType(source, R.id.hehuorennum_money_txt, "field 'hehuorennumMoneyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixianbtn_click, "field 'tixianbtnClick' and method 'onViewClicked'");
    target.tixianbtnClick = Utils.castView(view, R.id.tixianbtn_click, "field 'tixianbtnClick'", ImageView.class);
    view7f0905ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freshClick = Utils.findRequiredViewAsType(source, R.id.fresh_click, "field 'freshClick'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartnerActivity target = this.target;
    // Reading target into a local first lets the guard and the clearing below use the same
    // reference after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field of the activity is null.
    target.viewTop = null;
    target.backClick = null;
    target.WithdrawalCLick = null;
    target.fenhongmoneyTxt = null;
    target.gunzheClick = null;
    target.gaojishengyuMinge = null;
    target.gaojiMoney = null;
    target.sh1 = null;
    target.putongRenshu = null;
    target.putongMoney = null;
    target.sh2 = null;
    target.partennerTxt = null;
    target.prossBar = null;
    target.prossTxt = null;
    target.continuChagerTxt = null;
    target.sh3 = null;
    target.howNumTxt = null;
    target.userheaderImg = null;
    target.usernameTxt = null;
    target.numChargerTxt = null;
    target.codeTxt = null;
    target.typeIcon = null;
    target.copyTxtClick = null;
    target.pp1 = null;
    target.hehuorennumMoneyTxt = null;
    target.tixianbtnClick = null;
    target.freshClick = null;

    // Listeners are removed through the stored views because the target's own fields are already
    // null at this point.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f090035.setOnClickListener(null);
    view7f090035 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
  }
}
