// Stands in for the old Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90:refresh-layout-kernel, built against the support library) links to.
// The kernel only tests views against it (instanceof); no AndroidX view is one, so those tests are false.
package android.support.v4.view;

public interface NestedScrollingChild {
}
