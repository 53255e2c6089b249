package com.dravetra.dravetra.core.eventbus;

/**
 * 在优惠券页面发生了改变，告诉ReactNative更新UI
 */
public class LabelAndroidTypeChangeEvent {
}
