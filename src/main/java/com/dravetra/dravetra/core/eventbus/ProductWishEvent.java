/*
 * Pairs a product id with a boolean flag. The constructor sets both values, and the setters can
 * replace them later, so a receiver reads whatever values were set last.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * wishlist 添加/移除
 */
public class ProductWishEvent {

    private String productId;
    private boolean isAdd;

    public ProductWishEvent(String productId, boolean isAdd) {
        this.productId = productId;
        this.isAdd = isAdd;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
