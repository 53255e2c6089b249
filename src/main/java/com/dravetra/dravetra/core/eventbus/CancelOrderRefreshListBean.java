/*
 * Reports one order's number, status and payment description to listeners that refresh an order
 * list. Every field is filled through setters.
 */
package com.dravetra.dravetra.core.eventbus;

public class CancelOrderRefreshListBean {

    /**
     * orderNo
     */
    private String orderNo;
    /**
     * 订单状态
     */
    private  Integer status;
    /**
     * 付款状态
     */
    private  String  stateDesc;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public Integer getStatus() {
        return status;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
