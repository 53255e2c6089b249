// Stand-in for SmartRefreshLayout 1.x API (com.scwang.smartrefresh.layout, not served here): the
// states of a pull-to-refresh, in the order a refresh passes through them.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
