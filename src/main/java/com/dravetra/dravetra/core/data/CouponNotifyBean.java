/*
 * Carries one couponStatus flag, read-only and false unless set by reflection.
 */
package com.dravetra.dravetra.core.data;

public class CouponNotifyBean {
    private boolean couponStatus;

    public boolean isCouponStatus() {
        return couponStatus;
    }
}
