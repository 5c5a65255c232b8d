/*
 * Ties a DoWorkActivity's views to its fields by id, among them a progress bar, a task list, a
 * refresh layout and a video view. Taps on back_click and go_do_click both go to
 * onViewClicked(View), which receives the tapped view and can tell the two apart by it. unbind()
 * nulls every bound field, removes both listeners and may run only once.
 */
package com.PrineTix.AboveStramer1.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cd.douaiwan.a52world.custom.ZzHorizontalProgressBar;

import com.PrineTix.AboveStramer1.R;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import sdk.csj.view.InsertScreenVedioView;

public class DoWorkActivity_ViewBinding implements Unbinder {
  private DoWorkActivity target;

  private View backClickView;
  private View goDoClickView;

  public DoWorkActivity_ViewBinding(DoWorkActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DoWorkActivity_ViewBinding(final DoWorkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", RelativeLayout.class);
    backClickView = view;
    // Debounced: a tap is ignored until the main looper has run the re-enable posted by the
    // previous tap. That guard is shared by all these listeners, so a go_do tap right after a back
    // tap can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.worldNumTxt = Utils.findRequiredViewAsType(source, R.id.world_num_txt, "field 'worldNumTxt'", TextView.class);
    // findRequiredViewAsType throws if the view with that id is missing or is not of the named
    // type.
    target.beastprogress = Utils.findRequiredViewAsType(source, R.id.beastprogress, "field 'beastprogress'", ZzHorizontalProgressBar.class);
    target.taskLists = Utils.findRequiredViewAsType(source, R.id.task_lists, "field 'taskLists'", RecyclerView.class);
    target.ffSrl = Utils.findRequiredViewAsType(source, R.id.ff_srl, "field 'ffSrl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.go_do_click, "field 'goDoClick' and method 'onViewClicked'");
    target.goDoClick = Utils.castView(view, R.id.go_do_click, "field 'goDoClick'", ShadowLayout.class);
    goDoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vedioview = Utils.findRequiredViewAsType(source, R.id.vedioview, "field 'vedioview'", InsertScreenVedioView.class);
  }

  @Override
  public void unbind() {
    DoWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backClick = null;
    target.viewTop = null;
    target.worldNumTxt = null;
    target.beastprogress = null;
    target.taskLists = null;
    target.ffSrl = null;
    target.goDoClick = null;
    target.vedioview = null;

    // Listeners are removed after the fields are cleared, and this.target is already null at this
    // point, so a second call throws above.
    backClickView.setOnClickListener(null);
    backClickView = null;
    goDoClickView.setOnClickListener(null);
    goDoClickView = null;
  }
}
