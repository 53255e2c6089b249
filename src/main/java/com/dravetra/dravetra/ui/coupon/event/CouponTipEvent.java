/*
 * Holds a message and a type string, set only through the constructor; both coupon fragments post
 * it on the EventBus with an empty message and type "0" or "1".
 */
package com.dravetra.dravetra.ui.coupon.event;

public class CouponTipEvent {
    private String message;

    private String type;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public CouponTipEvent(String message, String type) {
        this.message = message;
        this.type = type;
    }
}
