/*
 * Holds a first-order flag and an order number; the flag defaults to false and the order number to
 * null until they are set.
 */
package com.dravetra.dravetra.core.bean;

public class CheckFirstOrderBean {

    private boolean isFirst;
    private String  orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
