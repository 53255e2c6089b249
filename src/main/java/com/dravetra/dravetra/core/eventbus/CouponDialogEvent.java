package com.dravetra.dravetra.core.eventbus;

/**
 * Asks the open screens to show a coupon dialog; each screen acts only on its own type.
 */
public class CouponDialogEvent {

    private int type;

    public CouponDialogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
