package com.dravetra.dravetra.core.eventbus;

/**
 * 第一次进入ReactNative主页刷新按钮的Event
 */
public class ReloadOrderAndCouponNumEvent {
}
