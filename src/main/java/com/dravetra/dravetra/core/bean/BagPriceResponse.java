/*
 * Carries the price summary of a bag as ready-made strings (currency sign, subtotal, shipping,
 * tax, savings and totals) plus an int coupon flag. No amount is parsed, added or formatted here,
 * so the totals agree with the parts only if whoever fills the bean makes them agree.
 */
package com.dravetra.dravetra.core.bean;

public class BagPriceResponse {

    /**
     * The coupon flag is a primitive int that reads 0 when never set; this class gives no meaning
     * to any value.
     */
    private int couponFlag;

    /**
     * 货币符号
     */
    private String currencySign;

    /**
     * 节约描述
     */
    private String savingsDescStr;

    /**
     * 节约
     */
    private String savingsStr;

    /**
     * 邮费
     */
    private String shippingStr;

    /**
     * 商品总价
     */
    private String subTotalStr;

    /**
     *  税费
     */
    private String taxStr;

    /**
     * 总金额
     */
    private String totalAmountStr;

    /**
     * 总价
     */
    private String totalStr;

    public int getCouponFlag() {
        return couponFlag;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getSavingsDescStr() {
        return savingsDescStr;
    }

    public String getSavingsStr() {
        return savingsStr;
    }

    public String getShippingStr() {
        return shippingStr;
    }

    public String getSubTotalStr() {
        return subTotalStr;
    }

    public String getTaxStr() {
        return taxStr;
    }

    /**
     * There are two total fields, totalAmountStr and totalStr; each has its own setter and neither
     * is derived from the other.
     */
    public String getTotalAmountStr() {
        return totalAmountStr;
    }

    public String getTotalStr() {
        return totalStr;
    }

    public void setCouponFlag(int couponFlag) {
        this.couponFlag = couponFlag;
    }

    /**
     * The currency sign is stored apart from the amount strings; nothing here combines it with
     * them.
     */
    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setSavingsDescStr(String savingsDescStr) {
        this.savingsDescStr = savingsDescStr;
    }

    public void setSavingsStr(String savingsStr) {
        this.savingsStr = savingsStr;
    }

    public void setShippingStr(String shippingStr) {
        this.shippingStr = shippingStr;
    }

    public void setSubTotalStr(String subTotalStr) {
        this.subTotalStr = subTotalStr;
    }

    public void setTaxStr(String taxStr) {
        this.taxStr = taxStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }

    public void setTotalStr(String totalStr) {
        this.totalStr = totalStr;
    }
}
