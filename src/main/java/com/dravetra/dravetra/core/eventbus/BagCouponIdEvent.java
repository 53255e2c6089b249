package com.dravetra.dravetra.core.eventbus;

import com.facebook.react.bridge.Callback;

/**
 * Asks the bag screen for the selected coupon id, which it passes to the React Native callback.
 */
public class BagCouponIdEvent {

    private Callback callback;

    public BagCouponIdEvent(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
