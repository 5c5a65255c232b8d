/*
 * Looks up the views of a GiveRedPacketActivity in a root view and stores them in the activity's
 * fields, wiring two of them to the activity's onViewClicked, and unbind reverses all of it. The
 * constructor does the whole binding in one pass, so the activity's layout must already be in
 * place when it runs. Each lookup fails at once with an exception if a view is absent or has the
 * wrong type. After unbind the instance holds nothing, and a second unbind throws.
 */
package com.PrineTix.AboveStramer1.game_four.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiveRedPacketActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null means unbind has already run.
   */
  private GiveRedPacketActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f090770;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f0902b3;

  public GiveRedPacketActivity_ViewBinding(GiveRedPacketActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public GiveRedPacketActivity_ViewBinding(final GiveRedPacketActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the quoted text names the field and
    // method in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f090770 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled;
    // both listeners forward to the same onViewClicked, which gets the clicked view and must tell
    // the two apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step, so a view that is missing or of another type throws here; for
    // example, dengji_txt must be an EditText and refresh a SmartRefreshLayout.
    target.rtTitle = Utils.findRequiredViewAsType(source, R.id.rt_title, "field 'rtTitle'", RelativeLayout.class);
    target.edit_amount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'edit_amount'", EditText.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.edit_red_num = Utils.findRequiredViewAsType(source, R.id.edit_red_num, "field 'edit_red_num'", EditText.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'iv_confirm' and method 'onViewClicked'");
    target.iv_confirm = Utils.castView(view, R.id.iv_confirm, "field 'iv_confirm'", ImageView.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.qufu_click = Utils.findRequiredViewAsType(source, R.id.qufu_click, "field 'qufu_click'", LinearLayout.class);
    target.qufu_txt = Utils.findRequiredViewAsType(source, R.id.qufu_txt, "field 'qufu_txt'", TextView.class);
    target.level_click = Utils.findRequiredViewAsType(source, R.id.level_click, "field 'level_click'", LinearLayout.class);
    target.dengji_txt = Utils.findRequiredViewAsType(source, R.id.dengji_txt, "field 'dengji_txt'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.level_mishu = Utils.findRequiredViewAsType(source, R.id.level_mishu, "field 'level_mishu'", TextView.class);
    target.tianjian_view = Utils.findRequiredViewAsType(source, R.id.tianjian_view, "field 'tianjian_view'", LinearLayout.class);
    target.switch_one = Utils.findRequiredViewAsType(source, R.id.switch_one, "field 'switch_one'", Switch.class);
    target.xianzhi_txt = Utils.findRequiredViewAsType(source, R.id.xianzhi_txt, "field 'xianzhi_txt'", TextView.class);
    target.switch_one1 = Utils.findRequiredViewAsType(source, R.id.switch_one1, "field 'switch_one1'", Switch.class);
    target.xianzhi_txt1 = Utils.findRequiredViewAsType(source, R.id.xianzhi_txt1, "field 'xianzhi_txt1'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared first while the fields below are still
    // reachable.
    GiveRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rtTitle = null;
    target.edit_amount = null;
    target.tv_one = null;
    target.edit_red_num = null;
    target.tv_two = null;
    target.tv_amount = null;
    target.iv_confirm = null;
    target.tv_three = null;
    target.qufu_click = null;
    target.qufu_txt = null;
    target.level_click = null;
    target.dengji_txt = null;
    target.refresh = null;
    target.level_mishu = null;
    target.tianjian_view = null;
    target.switch_one = null;
    target.xianzhi_txt = null;
    target.switch_one1 = null;
    target.xianzhi_txt1 = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it alive.
    view7f090770.setOnClickListener(null);
    view7f090770 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
  }
}
