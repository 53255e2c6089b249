/*
 * Carries one React Native bridge Callback: setCallback stores it and getCallback returns the same
 * reference. It is null until set.
 */
package com.dravetra.dravetra.core.bean;

import com.facebook.react.bridge.Callback;

public class LoginOrRegisterBean {
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
