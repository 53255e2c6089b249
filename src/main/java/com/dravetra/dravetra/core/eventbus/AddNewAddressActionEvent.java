/*
 * Carries a React Native Callback with a flag telling whether the address list is empty. Both
 * fields are filled through setters after construction.
 */
package com.dravetra.dravetra.core.eventbus;

import com.facebook.react.bridge.Callback;

/**
 * 添加新的地址事件
 */
public class AddNewAddressActionEvent {


    /**
     * Defaults to false until setEmpty is called.
     */
    private boolean isEmpty;
    /**
     * Null until setCallback runs, so a receiver must check it before invoking.
     */
    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

}
