package com.dravetra.dravetra.core.bean;

/**
 * The coupon-notify response as DataManager names it; RemoteDataSource, Apis_Java and
 * CheckoutPresenter name core.data.CouponNotifyBean for the same call.
 */
public class CouponNotifyBean {
    private boolean couponStatus;

    public boolean isCouponStatus() {
        return couponStatus;
    }
}
