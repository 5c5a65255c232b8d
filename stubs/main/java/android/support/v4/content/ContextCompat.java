// Stands in for the old Android support library class of this name, which the served SmartRefreshLayout
// 2.x kernel (io.github.scwang90:refresh-layout-kernel, built against the support library) links to.
// The kernel calls its static methods, which the AndroidX ContextCompat provides.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {

    protected ContextCompat() {
    }
}
