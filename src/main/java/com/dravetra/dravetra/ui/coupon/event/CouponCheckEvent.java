package com.dravetra.dravetra.ui.coupon.event;

/**
 * A coupon row picked in the coupon list: its position, its code and the row's check flag before
 * the click ("0" not yet applied, so the code is to be used; otherwise the applied coupon is removed).
 */
public class CouponCheckEvent {
    private int position;

    private String couponCode;

    private String type;

    public CouponCheckEvent(int position, String couponCode, String type) {
        this.position = position;
        this.couponCode = couponCode;
        this.type = type;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getType() {
        return type;
    }
}
