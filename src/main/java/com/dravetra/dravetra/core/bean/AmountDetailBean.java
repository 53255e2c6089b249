/*
 * Holds the money breakdown of an order as strings: retail, subtotal, discount, shipping, tax,
 * gift card, points, savings and total amounts. It also holds reward point texts, a list of
 * activity models, a pre-sale flag and a nested pre-amount detail. No field is computed from
 * another here; each value is stored and returned as set. Any agreement between subtotal,
 * discounts, shipping, taxes and total therefore depends on whoever fills the object.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AmountDetailBean {
    /**
     * Left null until setActivityModels is called, because no empty list is created. Callers must
     * check for null before iterating.
     */
    private List<ActivityModel> activityModels;
    /**
     * All amount fields are strings, so this class does no arithmetic, rounding or currency
     * formatting. A null means the value was never set.
     */
    private String commadiyTaxPrice;
    private String discountPrice;
    private String giftCardPrice;
    /**
     * Pre-sale flag, false by default. It is read through isPreSale() and written through
     * setPreSale(), so the accessor pair drops the "is" prefix of the field name.
     */
    private boolean isPreSale;
    private String pointsPrice;
    /**
     * Nested detail object, null unless set. The setter stores the given reference, not a copy.
     */
    private PreAmtDetailBean preAmtDetailBean;
    private String retailPrice;
    /**
     * Reward points are stored as text next to two tip strings, so any counting of points must
     * parse this value first.
     */
    private String rewardPoints;
    private String rewardPointsAlertTip;
    private String rewardPointsTip;
    private String savingAmount;
    private String savingsPrice;
    private String shippingDiscountPrice;
    private String shippingPrice;
    private String shippingTaxPrice;
    private String subtotalPrice;
    private String taxPrice;
    private String totalAmount;

    public List<ActivityModel> getActivityModels() {
        return this.activityModels;
    }

    public String getCommadiyTaxPrice() {
        return this.commadiyTaxPrice;
    }

    public String getDiscountPrice() {
        return this.discountPrice;
    }

    public String getGiftCardPrice() {
        return this.giftCardPrice;
    }

    public String getPointsPrice() {
        return this.pointsPrice;
    }

    public PreAmtDetailBean getPreAmtDetailBean() {
        return this.preAmtDetailBean;
    }

    public String getRetailPrice() {
        return this.retailPrice;
    }

    public String getRewardPoints() {
        return this.rewardPoints;
    }

    public String getRewardPointsAlertTip() {
        return this.rewardPointsAlertTip;
    }

    public String getRewardPointsTip() {
        return this.rewardPointsTip;
    }

    public String getSavingAmount() {
        return this.savingAmount;
    }

    public String getSavingsPrice() {
        return this.savingsPrice;
    }

    public String getShippingDiscountPrice() {
        return this.shippingDiscountPrice;
    }

    public String getShippingPrice() {
        return this.shippingPrice;
    }

    public String getShippingTaxPrice() {
        return this.shippingTaxPrice;
    }

    public String getSubtotalPrice() {
        return this.subtotalPrice;
    }

    public String getTaxPrice() {
        return this.taxPrice;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public boolean isPreSale() {
        return this.isPreSale;
    }

    /**
     * Stores the given list reference directly, so changes the caller makes to it afterwards are
     * visible through getActivityModels.
     */
    public void setActivityModels(List<ActivityModel> activityModels) {
        this.activityModels = activityModels;
    }

    public void setCommadiyTaxPrice(String commadiyTaxPrice) {
        this.commadiyTaxPrice = commadiyTaxPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGiftCardPrice(String giftCardPrice) {
        this.giftCardPrice = giftCardPrice;
    }

    public void setPointsPrice(String pointsPrice) {
        this.pointsPrice = pointsPrice;
    }

    public void setPreAmtDetailBean(PreAmtDetailBean preAmtDetailBean) {
        this.preAmtDetailBean = preAmtDetailBean;
    }

    /**
     * The parameter is named preSale while the field is isPreSale; both refer to the same flag.
     */
    public void setPreSale(boolean preSale) {
        this.isPreSale = preSale;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setRewardPoints(String rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public void setRewardPointsAlertTip(String rewardPointsAlertTip) {
        this.rewardPointsAlertTip = rewardPointsAlertTip;
    }

    public void setRewardPointsTip(String rewardPointsTip) {
        this.rewardPointsTip = rewardPointsTip;
    }

    public void setSavingAmount(String savingAmount) {
        this.savingAmount = savingAmount;
    }

    public void setSavingsPrice(String savingsPrice) {
        this.savingsPrice = savingsPrice;
    }

    public void setShippingDiscountPrice(String shippingDiscountPrice) {
        this.shippingDiscountPrice = shippingDiscountPrice;
    }

    public void setShippingPrice(String shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public void setShippingTaxPrice(String shippingTaxPrice) {
        this.shippingTaxPrice = shippingTaxPrice;
    }

    public void setSubtotalPrice(String subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
