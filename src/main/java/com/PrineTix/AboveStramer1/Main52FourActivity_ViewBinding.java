/*
 * Looks up the five views of Main52FourActivity by id inside a root view and writes them into its
 * fields. A missing id or a wrong view type makes the findRequired lookups fail. unbind sets those
 * fields to null and clears the target.
 */
package com.PrineTix.AboveStramer1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.custom.FloatView;

public class Main52FourActivity_ViewBinding implements Unbinder {
  private Main52FourActivity target;

  public Main52FourActivity_ViewBinding(Main52FourActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Main52FourActivity_ViewBinding(Main52FourActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FloatView.class);
    target.all_web = Utils.findRequiredViewAsType(source, R.id.all_web, "field 'all_web'", LinearLayout.class);
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
    target.can_paly_view = Utils.findRequiredViewAsType(source, R.id.can_paly_view, "field 'can_paly_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Main52FourActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.layout = null;
    target.all_web = null;
    target.loadingImg = null;
    target.can_paly_view = null;
  }
}
