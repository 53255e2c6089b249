/*
 * Holds a message and an order id, both as strings and both null until set.
 */
package com.dravetra.dravetra.core.bean;

public class NuveiPayBean {

    private String msg;
    /**
     * id_order keeps its underscore in the getter and setter names, so property-based mappers read
     * the property as id_order.
     */
    private String id_order;

    public String getId_order() {
        return id_order;
    }

    public String getMsg() {
        return msg;
    }

    public void setId_order(String id_order) {
        this.id_order = id_order;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
