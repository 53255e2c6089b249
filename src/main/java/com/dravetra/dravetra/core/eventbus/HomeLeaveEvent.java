package com.dravetra.dravetra.core.eventbus;

/**
 * 首页Tab页面关于从首页Leave的Event
 */
public class HomeLeaveEvent {
}
