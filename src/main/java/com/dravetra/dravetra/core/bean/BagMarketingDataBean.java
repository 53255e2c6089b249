/*
 * Groups marketing data for the bag: a flag, a cart rule id, a collection id, a product total
 * text, a banner description and an unpaid order id, each kept exactly as set.
 */
package com.dravetra.dravetra.core.bean;

public class BagMarketingDataBean {
    private Integer flag;

    private Integer cartRuleId;

    private String totalProductStr;

    private String bannerCodeDesc;

    private String unPaidOrderId;

    private Integer collectionId;

    public String getBannerCodeDesc() {
        return bannerCodeDesc;
    }

    public Integer getCartRuleId() {
        return cartRuleId;
    }

    public Integer getCollectionId() {
        return collectionId;
    }

    /**
     * Every numeric field here is a boxed Integer, so each reads null when absent rather than
     * defaulting to 0.
     */
    public Integer getFlag() {
        return flag;
    }

    public String getTotalProductStr() {
        return totalProductStr;
    }

    /**
     * The unpaid order id is a String, not a number, so whatever format the caller sets is kept
     * unchanged.
     */
    public String getUnPaidOrderId() {
        return unPaidOrderId;
    }

    public void setBannerCodeDesc(String bannerCodeDesc) {
        this.bannerCodeDesc = bannerCodeDesc;
    }

    public void setCartRuleId(Integer cartRuleId) {
        this.cartRuleId = cartRuleId;
    }

    public void setCollectionId(Integer collectionId) {
        this.collectionId = collectionId;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setTotalProductStr(String totalProductStr) {
        this.totalProductStr = totalProductStr;
    }

    public void setUnPaidOrderId(String unPaidOrderId) {
        this.unPaidOrderId = unPaidOrderId;
    }
}
