/*
 * Carries an order id and a message as two plain properties; id_order is an int, so it reads 0
 * when never set.
 */
package com.dravetra.dravetra.core.bean;

public class PaymentResultResponse {
    private int id_order;
    private String msg;

    public int getId_order() {
        return id_order;
    }

    public String getMsg() {
        return msg;
    }

    public void setId_order(int id_order) {
        this.id_order = id_order;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
