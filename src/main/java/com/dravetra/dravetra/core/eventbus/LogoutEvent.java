/*
 * Pairs an int type with a React Native Callback; both are set through setters after the implicit
 * no-argument constructor.
 */
package com.dravetra.dravetra.core.eventbus;

import com.facebook.react.bridge.Callback;

/**
 * 登出事件
 */
public class LogoutEvent {
    /**
     * 是否全球退出（退出所有关联的同意用户）
     */
    private int type;
    /**
     * Null until setCallback runs, so a receiver must check it before invoking.
     */
    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public int getType() {
        return type;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setType(int type) {
        this.type = type;
    }
}
