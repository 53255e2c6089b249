package com.dravetra.dravetra.core.eventbus;

/**
 * Coupon Dialog 关闭的Event
 */
public class CouponDialogCloseEvent {
    /**
     * Empty constructor; only the event type tells receivers the dialog closed.
     */
    public CouponDialogCloseEvent(){
    }
}
