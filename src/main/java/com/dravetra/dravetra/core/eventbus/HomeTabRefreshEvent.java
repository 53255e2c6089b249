package com.dravetra.dravetra.core.eventbus;

/**
 * 第一次进入过滚动收缩逻辑后，点击TAB需要刷新整个页面
 */
public class HomeTabRefreshEvent {
}
