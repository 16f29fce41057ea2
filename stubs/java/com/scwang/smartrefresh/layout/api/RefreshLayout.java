// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the layout handed to a refresh
// listener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);
}
