/*
 * Pairs a cart id with an item count; cartNum is a primitive and reads 0 when never set.
 */
package com.dravetra.dravetra.core.bean;

public class CartNumBean {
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
