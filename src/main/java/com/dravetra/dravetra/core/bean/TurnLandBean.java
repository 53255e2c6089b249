/*
 * Holds one coupon tip string, null until setCouponTip runs; the getter returns it unchanged.
 */
package com.dravetra.dravetra.core.bean;

public class TurnLandBean {

    /**
     * couponTip : Coupon for new customers
     */

    private String couponTip;

    public String getCouponTip() {
        return couponTip;
    }

    public void setCouponTip(String couponTip) {
        this.couponTip = couponTip;
    }
}
