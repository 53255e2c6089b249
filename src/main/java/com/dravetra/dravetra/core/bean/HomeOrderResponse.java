/*
 * Holds a summary of one order: an image URL, an order number, a quantity and a total pay amount,
 * each returned exactly as set.
 */
package com.dravetra.dravetra.core.bean;

public class HomeOrderResponse {
    private String imageUrl;
    private String orderNo;
    /**
     * A boxed Integer, so it is null when never set, and unboxing it to int then throws
     * NullPointerException.
     */
    private Integer quantity;
    private String totalPayAmount;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setTotalPayAmount(String totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }
}
