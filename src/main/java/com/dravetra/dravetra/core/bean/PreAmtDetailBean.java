/*
 * Groups price, tax, shipping, coupon and promotion figures as text fields with plain accessors.
 * No totals are computed here, so any sum or comparison needs the caller to parse each string
 * first.
 */
package com.dravetra.dravetra.core.bean;

public class PreAmtDetailBean {
    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly, bypassing the accessors.
     */
    String couponAmt;
    String prePrice;
    String preProductTax;
    String preRestAmt;
    String preRestDes;
    String preSecondAmt;
    String preShippingAmt;
    String preShippingName;
    String preShippingTax;
    String preTaxAmt;
    /**
     * Values are stored exactly as given; a null, empty or non-numeric string is accepted and only
     * fails when a caller tries to parse it.
     */
    String promotionsAmt;

    /**
     * Returns null when the value was never set, as every getter here does.
     */
    public String getCouponAmt() {
        return couponAmt;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public String getPreProductTax() {
        return preProductTax;
    }

    public String getPreRestAmt() {
        return preRestAmt;
    }

    public String getPreRestDes() {
        return preRestDes;
    }

    public String getPreSecondAmt() {
        return preSecondAmt;
    }

    public String getPreShippingAmt() {
        return preShippingAmt;
    }

    public String getPreShippingName() {
        return preShippingName;
    }

    public String getPreShippingTax() {
        return preShippingTax;
    }

    public String getPreTaxAmt() {
        return preTaxAmt;
    }

    public String getPromotionsAmt() {
        return promotionsAmt;
    }

    /**
     * Like every setter here, it stores the argument without trimming or validating it.
     */
    public void setCouponAmt(String couponAmt) {
        this.couponAmt = couponAmt;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public void setPreProductTax(String preProductTax) {
        this.preProductTax = preProductTax;
    }

    public void setPreRestAmt(String preRestAmt) {
        this.preRestAmt = preRestAmt;
    }

    public void setPreRestDes(String preRestDes) {
        this.preRestDes = preRestDes;
    }

    public void setPreSecondAmt(String preSecondAmt) {
        this.preSecondAmt = preSecondAmt;
    }

    public void setPreShippingAmt(String preShippingAmt) {
        this.preShippingAmt = preShippingAmt;
    }

    public void setPreShippingName(String preShippingName) {
        this.preShippingName = preShippingName;
    }

    public void setPreShippingTax(String preShippingTax) {
        this.preShippingTax = preShippingTax;
    }

    public void setPreTaxAmt(String preTaxAmt) {
        this.preTaxAmt = preTaxAmt;
    }

    public void setPromotionsAmt(String promotionsAmt) {
        this.promotionsAmt = promotionsAmt;
    }
}
