package com.dravetra.dravetra.core.eventbus;

/**
 * 刷新相应界面
 */

public class RefreshEvent {
}
