// Stand-in for SmartRefreshLayout 1.x API (com.scwang.smartrefresh.layout, not served here): the
// refresh layout as its listeners and headers see it. SmartRefreshLayout is the implementation.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
