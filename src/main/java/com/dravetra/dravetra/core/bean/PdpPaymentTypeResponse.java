/*
 * Holds payment-option settings for a product page: several link strings, a minimum and a maximum
 * amount as text, and an int payment mode.
 */
package com.dravetra.dravetra.core.bean;

public class PdpPaymentTypeResponse {
    private String afterPayFaqUrl;
    /**
     * Amounts are strings, so comparing a price against the min and max needs both parsed first;
     * compared as text, "100" would sort before "20".
     */
    private String afterPayMaxAmount;
    private String afterPayMinAmount;
    private String afterPayQaUrl;
    private String kalrnaInfoUrl;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int paymentMode;
    public String getAfterPayFaqUrl() {
        return afterPayFaqUrl;
    }

    public String getAfterPayMaxAmount() {
        return afterPayMaxAmount;
    }

    public String getAfterPayMinAmount() {
        return afterPayMinAmount;
    }

    public String getAfterPayQaUrl() {
        return afterPayQaUrl;
    }

    /**
     * The getter name follows the field spelling exactly; renaming either one changes the property
     * name that bean introspection reports.
     */
    public String getKalrnaInfoUrl() {
        return kalrnaInfoUrl;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setAfterPayFaqUrl(String afterPayFaqUrl) {
        this.afterPayFaqUrl = afterPayFaqUrl;
    }

    public void setAfterPayMaxAmount(String afterPayMaxAmount) {
        this.afterPayMaxAmount = afterPayMaxAmount;
    }

    public void setAfterPayMinAmount(String afterPayMinAmount) {
        this.afterPayMinAmount = afterPayMinAmount;
    }

    public void setAfterPayQaUrl(String afterPayQaUrl) {
        this.afterPayQaUrl = afterPayQaUrl;
    }

    public void setKalrnaInfoUrl(String kalrnaInfoUrl) {
        this.kalrnaInfoUrl = kalrnaInfoUrl;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }
}
