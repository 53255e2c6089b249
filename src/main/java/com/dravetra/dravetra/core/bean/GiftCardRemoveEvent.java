package com.dravetra.dravetra.core.bean;

/**
 * EventBus event with no fields: posting it tells the checkout that a gift card was removed.
 */
public class GiftCardRemoveEvent {
}
