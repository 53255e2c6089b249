/*
 * Holds a cart id and an item count. The sample id 623114 is stored as a String, while cartNum is
 * an int that reads 0 when absent.
 */
package com.dravetra.dravetra.core.bean;

public class MergeCartBean {
    /**
     * cartId : 623114  购物车Id
     * cartNum : 1      购物车商品数量
     */

    private String cartId;
    private int cartNum;

    public String getCartId() {
        return cartId;
    }

    public int getCartNum() {
        return cartNum;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }
}
