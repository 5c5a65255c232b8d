/*
 * Connects CodeActivity's input field and submit button to the inflated layout and sends button
 * clicks to onViewClicked. unbind undoes this. Binding must happen before the activity uses those
 * fields, and unbind may run only once.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.view.ShapeTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.PrineTix.AboveStramer1.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View view7f090117;

  public CodeActivity_ViewBinding(CodeActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    target.codeNumberInput = Utils.findRequiredViewAsType(source, R.id.code_number_input, "field 'codeNumberInput'", MaterialEditText.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.code_click, "field 'codeClick' and method 'onViewClicked'");
    target.codeClick = Utils.castView(view, R.id.code_click, "field 'codeClick'", ShapeTextView.class);
    view7f090117 = view;
    // Taps that arrive before the debouncing listener re-enables itself are dropped, so a double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeNumberInput = null;
    target.codeClick = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
