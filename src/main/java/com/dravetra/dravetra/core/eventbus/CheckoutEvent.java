package com.dravetra.dravetra.core.eventbus;

/**
 * Checkout Event：修改Bag和退出Checkout时需要
 */
public class CheckoutEvent {
}
