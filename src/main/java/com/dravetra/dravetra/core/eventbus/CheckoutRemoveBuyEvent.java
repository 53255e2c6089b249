/*
 * Carries no data; constructing it with the empty constructor is the whole signal.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 结账页面删除了购物项的Event
 */
public class CheckoutRemoveBuyEvent {
    public CheckoutRemoveBuyEvent(){

    }
}
