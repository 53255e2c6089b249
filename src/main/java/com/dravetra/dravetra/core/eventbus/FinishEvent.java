package com.dravetra.dravetra.core.eventbus;

/**
 * 结束对应Activity
 */
public class FinishEvent {
}
