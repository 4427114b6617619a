/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the layout handed to refresh callbacks. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
