/*
 * Carries one scrolling flag that is fixed at construction.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 设置滑动事件是否分发到主页
 */
public class ScrollListenerEvent {
    private boolean isScrolling;

    public ScrollListenerEvent(boolean isScrolling){
        this.isScrolling=isScrolling;
    }

    /**
     * The class has no setter, so this value cannot change after construction.
     */
    public boolean isScrolling() {
        return isScrolling;
    }
}
