/*
 * Carries no data; constructing it with the empty constructor is the whole signal.
 */
package com.dravetra.dravetra.core.eventbus;

public class OrderListRefreshEvent {
    /**
     * 需要刷新订单列表
     */
    public OrderListRefreshEvent() {
    }
}
