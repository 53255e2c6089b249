/*
 * Holds one page of product results: the total page count, a list of ListProductBean products and
 * a message string, each returned as set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HomeProductResponse {
    /** 总页数 */
    private int total_page;

    /** 商品集合 */
    private List<ListProductBean> products;

    /**
     * msg and products stay null until set and total_page defaults to 0, so products must be
     * null-checked before iterating.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public List<ListProductBean> getProducts() {
        return products;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProducts(List<ListProductBean> products) {
        this.products = products;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
