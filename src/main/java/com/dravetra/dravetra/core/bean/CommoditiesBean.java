/*
 * Holds one commodity entry's activity, SKU and source fields as a plain mutable holder whose
 * getters return exactly what the setters stored, with no checks or conversion.
 */
package com.dravetra.dravetra.core.bean;

public class CommoditiesBean {
    /**
     * activityId and activityType are primitive ints, so an absent value reads as 0 rather than
     * null.
     */
    private int activityId;
    private int activityType;
    private String addModule;
    /**
     * giftCardSkuNum is an int while skuNum below is a String, and the two are not linked. skuNum
     * is null until set, so a caller treating it as a number must parse it and handle null itself.
     */
    private int giftCardSkuNum;
    private String itemNo;
    private String skuCode;
    private String skuNum;
    private String sourceName;

    public int getActivityId() {
        return activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getAddModule() {
        return addModule;
    }

    public int getGiftCardSkuNum() {
        return giftCardSkuNum;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuNum() {
        return skuNum;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAddModule(String addModule) {
        this.addModule = addModule;
    }

    public void setGiftCardSkuNum(int giftCardSkuNum) {
        this.giftCardSkuNum = giftCardSkuNum;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuNum(String skuNum) {
        this.skuNum = skuNum;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
