/*
 * Read-only pair of an order id and a copywriting text, both null unless set by reflection.
 */
package com.dravetra.dravetra.core.bean;

public class UnPaidOrderBean {
    private String copywriting;
    private String orderId;

    public String getCopywriting() {
        return copywriting;
    }

    public String getOrderId() {
        return orderId;
    }
}
