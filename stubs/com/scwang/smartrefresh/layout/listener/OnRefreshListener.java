// Stand-in for SmartRefreshLayout 1.x API (com.scwang.smartrefresh.layout, not served here): told when
// a pull (or autoRefresh) starts a refresh.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
