/*
 * Holds one activity's name, discount type code, a display price string and the products it
 * covers, each with an image URL and SKU code.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ActivityModel {

    /**
     * Primitive int, so an absent discount type reads as 0.
     */
    private int discountType;
    private String activityName;
    /**
     * Already a string; no price is computed or formatted in this class.
     */
    private String showPriceStr;
    /**
     * Null until set; callers should check before iterating.
     */
    private List<ProductInfoModel> productInfoModels;

    public String getActivityName() {
        return activityName;
    }

    public int getDiscountType() {
        return discountType;
    }

    public List<ProductInfoModel> getProductInfoModels() {
        return productInfoModels;
    }

    public String getShowPriceStr() {
        return showPriceStr;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setProductInfoModels(List<ProductInfoModel> productInfoModels) {
        this.productInfoModels = productInfoModels;
    }

    public void setShowPriceStr(String showPriceStr) {
        this.showPriceStr = showPriceStr;
    }

    /**
     * Static nested, so it can be built without an ActivityModel.
     */
    public static class ProductInfoModel {
        private String productImgUrl;
        private String skuCode;

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }
    }
}
