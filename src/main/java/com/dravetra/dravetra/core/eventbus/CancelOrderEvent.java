package com.dravetra.dravetra.core.eventbus;

/**
 * An order was cancelled: the order list updates that order's status.
 */
public class CancelOrderEvent {

    private String orderId;
    private String status;

    public CancelOrderEvent(String orderId, String status) {
        this.orderId = orderId;
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }
}
