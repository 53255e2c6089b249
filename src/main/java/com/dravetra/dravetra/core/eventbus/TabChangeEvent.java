/*
 * Carries no data; constructing it with the empty constructor is the whole signal.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 关于切换TAb的广播
 */
public class TabChangeEvent {

    public TabChangeEvent() {
    }

}
