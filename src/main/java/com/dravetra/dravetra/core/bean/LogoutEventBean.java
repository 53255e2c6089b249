/*
 * Carries a React Native bridge Callback, stored and returned through its accessors, and an int
 * type set by setType. The callback is null until set.
 */
package com.dravetra.dravetra.core.bean;

import com.facebook.react.bridge.Callback;

public class LogoutEventBean {
    private Callback callback;
    private int type;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Callback getCallback() {
        return callback;
    }
}
