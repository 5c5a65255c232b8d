// Stands in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout: the 2.x
// kernel's RefreshLayout under the 1.x name (finishRefresh, finishLoadMore, autoRefresh ... come from 2.x).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
