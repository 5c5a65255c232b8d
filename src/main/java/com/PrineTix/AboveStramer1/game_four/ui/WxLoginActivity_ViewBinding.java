/*
 * Binds the login screen's views from a layout root to fields of WxLoginActivity and sends clicks
 * from six of those views to its single onViewClicked(View) method, which can tell them apart by
 * the view passed in. The constructor does all lookups and listener wiring at once. unbind() later
 * nulls every field and detaches every listener. The six *View fields exist only so unbind() can
 * reach those views again after the activity's fields are cleared.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import allbase.view.ShapeTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 登陆页bind
 */

public class WxLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as already
   * cleared.
   */
  private WxLoginActivity target;

  /**
   * Kept apart from the target's fields so the listener can still be removed in unbind() after
   * those fields are set to null.
   */
  private View btnOkView;
  private View btnPhoneClickView;
  private View btnWeixinClickView;
  private View txtLoginClickView;
  private View yonghuView;
  private View yingsiView;

  public WxLoginActivity_ViewBinding(WxLoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout lacking one of these ids, or holding it as another view
   * type, throws here and binding stops part-way.
   */
  public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
    this.target = target;

    target.adminNumberInput = Utils.findRequiredViewAsType(source, R.id.admin_number_input, "field 'adminNumberInput'", MaterialEditText.class);
    target.adminPassworld = Utils.findRequiredViewAsType(source, R.id.admin_passworld, "field 'adminPassworld'", MaterialEditText.class);
    // The description string is only used in the exception message when the id is absent or the
    // cast fails.
    View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before it resets, which
    // stops a fast double tap on the confirm button from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textForget = Utils.findRequiredViewAsType(source, R.id.textForget, "field 'textForget'", TextView.class);
    target.textRegister = Utils.findRequiredViewAsType(source, R.id.textRegister, "field 'textRegister'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", LinearLayout.class);
    // Bound like btn_ok: the same handler receives the view, so onViewClicked has to branch on its
    // id.
    View view1 = Utils.findRequiredView(source, R.id.btn_phone_click, "field 'btnPhoneClick' and method 'onViewClicked'");
    target.btnPhoneClick = Utils.castView(view1, R.id.btn_phone_click, "field 'btnPhoneClick'", ShapeTextView.class);
    btnPhoneClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.btn_weixin_click, "field 'btnWeixinClick' and method 'onViewClicked'");
    target.btnWeixinClick = Utils.castView(view2, R.id.btn_weixin_click, "field 'btnWeixinClick'", ShapeTextView.class);
    btnWeixinClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.txt_login_click, "field 'txtLoginClick' and method 'onViewClicked'");
    target.txtLoginClick = Utils.castView(view3, R.id.txt_login_click, "field 'txtLoginClick'", TextView.class);
    txtLoginClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    // The checkbox gets no listener here, so its state can only be read by the activity, not
    // reacted to through onViewClicked.
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    View view4 = Utils.findRequiredView(source, R.id.yonghu, "field 'yonghu' and method 'onViewClicked'");
    target.yonghu = Utils.castView(view4, R.id.yonghu, "field 'yonghu'", TextView.class);
    yonghuView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.yingsi, "field 'yingsi' and method 'onViewClicked'");
    target.yingsi = Utils.castView(view5, R.id.yingsi, "field 'yingsi'", TextView.class);
    yingsiView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeNumberInput = Utils.findRequiredViewAsType(source, R.id.code_number_input, "field 'codeNumberInput'", MaterialEditText.class);
    target.ll_other_login_type = Utils.findRequiredViewAsType(source, R.id.ll_other_login_type, "field 'll_other_login_type'", LinearLayout.class);
    target.tv_phone_login_tip = Utils.findRequiredViewAsType(source, R.id.tv_phone_login_tip, "field 'tv_phone_login_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so the field can be nulled first; a second call then fails the check
    // below instead of running twice.
    WxLoginActivity target = this.target;
    // Calling unbind() twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adminNumberInput = null;
    target.adminPassworld = null;
    target.btnOk = null;
    target.textForget = null;
    target.textRegister = null;
    target.phoneView = null;
    target.btnPhoneClick = null;
    target.btnWeixinClick = null;
    target.txtLoginClick = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.cb_agree = null;
    target.yonghu = null;
    target.yingsi = null;
    target.codeNumberInput = null;
    target.ll_other_login_type = null;
    target.tv_phone_login_tip = null;

    // Removing each listener drops the anonymous class that captured the activity, so a view that
    // outlives the activity no longer holds it.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnPhoneClickView.setOnClickListener(null);
    btnPhoneClickView = null;
    btnWeixinClickView.setOnClickListener(null);
    btnWeixinClickView = null;
    txtLoginClickView.setOnClickListener(null);
    txtLoginClickView = null;
    yonghuView.setOnClickListener(null);
    yonghuView = null;
    yingsiView.setOnClickListener(null);
    yingsiView = null;
  }
}
