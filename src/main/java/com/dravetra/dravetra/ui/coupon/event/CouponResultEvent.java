/*
 * Declares no fields or methods, so an instance carries nothing beyond its own type.
 */
package com.dravetra.dravetra.ui.coupon.event;

public class CouponResultEvent {
}
