/*
 * Carries no data; constructing it with the empty constructor is the whole signal.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 结账页面刷新的Event
 */
public class CheckoutCouponRefreshEvent {
    public CheckoutCouponRefreshEvent(){

    }
}
