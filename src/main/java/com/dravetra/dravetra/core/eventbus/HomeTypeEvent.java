package com.dravetra.dravetra.core.eventbus;

/**
 * 点击首页Tab页面的类型时候，先清空本地保存的数据Event
 */
public class HomeTypeEvent {
}
