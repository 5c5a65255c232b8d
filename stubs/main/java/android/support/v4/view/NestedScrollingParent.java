// Stands in for the old Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90:refresh-layout-kernel, built against the support library) links to.
// It is the AndroidX interface, so the kernel's layout takes part in AndroidX nested scrolling.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
