// Stands in for the old Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90:refresh-layout-kernel, built against the support library) links to.
// The AndroidX helper does the work.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
