/*
 * Pairs an SKU code with a count, both set through setters only.
 */
package com.dravetra.dravetra.core.bean;

public class CommodityBean {
    private String skuCode;
    private int skuNum;

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }
}
