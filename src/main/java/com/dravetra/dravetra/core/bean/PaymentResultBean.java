/*
 * Holds an order id and a message. id_order is an int here and defaults to 0 when unset.
 */
package com.dravetra.dravetra.core.bean;

public class PaymentResultBean {
    private int id_order;
    private String msg;

    public int getId_order() {
        return id_order;
    }

    public void setId_order(int id_order) {
        this.id_order = id_order;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
