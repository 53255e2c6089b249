package com.dravetra.dravetra.core.eventbus;

/**
 * PayResult发起AddToBag的事件
 */
public class PayResultAddToBagEvent {
}
