/*
 * Pairs an order id with a prompt text. Both strings stay null until set and are returned exactly
 * as stored.
 */
package com.dravetra.dravetra.core.bean;

public class UnPaidOrderResponse {
    private String orderId;//  需要继续付款的订单号
    private String copywriting;//  用于弹窗提示的文案

    public String getCopywriting() {
        return copywriting;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
