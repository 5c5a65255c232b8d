// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves. The served 2.x kernel (io.github.scwang90:refresh-layout-kernel) does the work; this
// class only gives it the 1.x name and the 1.x RefreshLayout type the callers' listeners receive, and,
// as 1.x does, a header and footer of its own when the app sets none (without one, no refresh starts).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new Indicator(context));
        setDefaultRefreshFooterCreator((context, layout) -> new Indicator(context));
    }

    /** The default header and footer: a line of text while the list refreshes or loads more. */
    static final class Indicator extends SimpleComponent implements RefreshHeader, RefreshFooter {
        Indicator(Context context) {
            super(context, null, 0);
            TextView text = new TextView(context);
            text.setText("加载中...");
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 30, 0, 30);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
