/*
 * Carries one coupon identifier string, set and read through a single setter and getter pair.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 优惠券使用切换状态
 */
public class CouponUseStateDidChangedEvent {
    /**
     * 优惠券的HashCode
     */
    private String hashCode;

    /**
     * Named getHashCode, not hashCode, so it does not override Object.hashCode and does not change
     * equality or hashing of the event.
     */
    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }
}
