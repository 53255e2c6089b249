package com.dravetra.dravetra.core.eventbus;

/**
 * 用于判断是否要显示CCPA内容
 */
public class CcpaEvent {
}
