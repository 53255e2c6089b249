/*
 * Wraps a single coupon's code, id, time description and title in a nested object.
 */
package com.dravetra.dravetra.core.bean;

public class ExclusiveCouponBean {
    /**
     * Null when not filled, so calling a getter on the result of getCouponInfo then throws
     * NullPointerException.
     */
    private CouponInfoBean couponInfo;

    public CouponInfoBean getCouponInfo() {
        return couponInfo;
    }

    public static class CouponInfoBean {
        private String couponCode;
        private String couponId;
        private String timeDesc;
        private String title;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public String getTitle() {
            return title;
        }
    }
}
