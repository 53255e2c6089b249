/*
 * Holds one React Native bridge Callback; it stays null until setCallback is called.
 */
package com.dravetra.dravetra.core.bean;

import com.facebook.react.bridge.Callback;

public class AddNewAddressActionBean {
    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
