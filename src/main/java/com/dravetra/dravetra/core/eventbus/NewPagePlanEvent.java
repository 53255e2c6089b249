package com.dravetra.dravetra.core.eventbus;

/**
 * 关于是否保存ReactNative Page结构
 */
public class NewPagePlanEvent {
}
