// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves. The served 2.x kernel (io.github.scwang90:refresh-layout-kernel) does the work; this
// class gives it the 1.x name and the 1.x RefreshLayout type the callers' listeners receive, and, as 1.x
// did, a default header and footer (the kernel alone has none and then never reaches the refreshing
// state): a line of text that follows the pull, refresh and load states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new StateText(context, true));
        setDefaultRefreshFooterCreator((context, layout) -> new StateText(context, false));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The default header (isHeader) or footer: one centred line saying what the layout is doing. */
    private static class StateText extends SimpleComponent implements RefreshHeader, RefreshFooter {
        private final boolean mIsHeader;
        private final TextView mText;
        private boolean mNoMoreData;

        StateText(Context context, boolean isHeader) {
            super(context, null, 0);
            mIsHeader = isHeader;
            mText = new TextView(context);
            mText.setTextSize(14);
            mText.setTextColor(0xFF666666);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            mText.setPadding(0, padding, 0, padding);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            mText.setGravity(Gravity.CENTER);
            addView(mText, params);
            mText.setText(isHeader ? "下拉刷新" : "上拉加载更多");
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                                   @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            if (mNoMoreData && !mIsHeader) {
                return;
            }
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    mText.setText("下拉刷新");
                    break;
                case ReleaseToRefresh:
                    mText.setText("释放立即刷新");
                    break;
                case Refreshing:
                case RefreshReleased:
                    mText.setText("正在刷新...");
                    break;
                case PullUpToLoad:
                    mText.setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    mText.setText("释放立即加载");
                    break;
                case Loading:
                case LoadReleased:
                    mText.setText("正在加载...");
                    break;
                default:
                    break;
            }
            if (newState == RefreshState.None && !mIsHeader) {
                mText.setText("上拉加载更多");
            }
        }

        @Override
        public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean success) {
            if (!mNoMoreData) {
                mText.setText(mIsHeader ? (success ? "刷新完成" : "刷新失败") : (success ? "加载完成" : "加载失败"));
            }
            return super.onFinish(refreshLayout, success);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            if (mIsHeader) {
                return false;
            }
            mNoMoreData = noMoreData;
            mText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            return true;
        }
    }
}
