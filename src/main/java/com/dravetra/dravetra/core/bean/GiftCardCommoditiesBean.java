/*
 * Holds an item number, a SKU code and an int SKU count. It has setters but no getters, so the
 * values can be read only by reflection, as a serializer does.
 */
package com.dravetra.dravetra.core.bean;

public class GiftCardCommoditiesBean {
    private String itemNo;
    private String skuCode;
    private int skuNum;

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }
}
