package com.dravetra.dravetra.core.eventbus;

/**
 * 用来处理第一次进入ReactNative时候，删除原来的ActivityState的事件
 */
public class SevenFourActivityEvent {
}
