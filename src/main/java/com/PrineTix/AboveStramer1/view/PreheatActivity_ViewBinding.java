/*
 * Ties a PreheatActivity's views to its fields by id and routes taps on back_click,
 * qu_fenhong_click and state_click to the one onViewClicked(View), which receives the tapped view.
 * how_play_click is bound only as a field, with no listener set here. unbind() clears all eight
 * fields and the three listeners.
 */
package com.PrineTix.AboveStramer1.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PreheatActivity_ViewBinding implements Unbinder {
  private PreheatActivity target;

  private View backClickView;
  private View quFenhongClickView;
  private View stateClickView;

  public PreheatActivity_ViewBinding(PreheatActivity target) {
    // The default source is the window's decor view, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PreheatActivity_ViewBinding(final PreheatActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // A missing id fails at once, with an exception naming the field and method from the string.
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
    backClickView = view;
    // Each clickable keeps its own debounced listener, but the debounce flag is shared. A tap on a
    // second view that comes before the main looper re-enables the flag is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.base52countTxt = Utils.findRequiredViewAsType(source, R.id.base_52count_txt, "field 'base52countTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qu_fenhong_click, "field 'quFenhongClick' and method 'onViewClicked'");
    // These two clickables are ImageViews, unlike the RelativeLayout back button, and another view
    // type at this id makes castView throw.
    target.quFenhongClick = Utils.castView(view, R.id.qu_fenhong_click, "field 'quFenhongClick'", ImageView.class);
    quFenhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.state_click, "field 'stateClick' and method 'onViewClicked'");
    target.stateClick = Utils.castView(view, R.id.state_click, "field 'stateClick'", ImageView.class);
    stateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, so unbind() has no listener of its own to remove for it.
    target.howPlayClick = Utils.findRequiredViewAsType(source, R.id.how_play_click, "field 'howPlayClick'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PreheatActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.backClick = null;
    target.listView = null;
    target.base52countTxt = null;
    target.quFenhongClick = null;
    target.fresh = null;
    target.stateClick = null;
    target.howPlayClick = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    quFenhongClickView.setOnClickListener(null);
    quFenhongClickView = null;
    stateClickView.setOnClickListener(null);
    stateClickView = null;
  }
}
