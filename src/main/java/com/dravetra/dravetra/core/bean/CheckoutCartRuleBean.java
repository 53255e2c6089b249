/*
 * Holds one discount rule tied to a cart: its id and code, owning customer, validity window,
 * minimum spend, quantity and two display strings. Every value, amounts and counts included, is a
 * String that is stored and returned unchanged. Any arithmetic or date check is left to callers.
 */
package com.dravetra.dravetra.core.bean;

public class CheckoutCartRuleBean {

    /**
     * cartRuleId : 8
     * code : ZD
     * customerId : 55
     * dateFrom : 2017-05-09 00:00:00
     * dateTo : 2017-05-10 00:00:00
     * minimumAmount : 0.00
     * name :
     * quantity : 1
     * savingsDescStr : You saved US$20.09 on shipping
     * title : US$20.09
     */

    private String cartRuleId;
    private String code;
    private String customerId;
    /**
     * dateFrom and dateTo are date-time text, as in the sample, and are not parsed here. Checking
     * whether the rule is currently valid means parsing both and comparing them with a clock.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * minimumAmount is a bare decimal string ("0.00" in the sample) with no currency sign. By
     * contrast, title and savingsDescStr are ready-made display text with the sign included.
     */
    private String minimumAmount;
    private String name;
    /**
     * quantity is text, so passing an empty or null value to Integer.parseInt throws
     * NumberFormatException.
     */
    private String quantity;
    private String savingsDescStr;
    private String title;

    public String getCartRuleId() {
        return cartRuleId;
    }

    public String getCode() {
        return code;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSavingsDescStr() {
        return savingsDescStr;
    }

    public String getTitle() {
        return title;
    }

    public void setCartRuleId(String cartRuleId) {
        this.cartRuleId = cartRuleId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSavingsDescStr(String savingsDescStr) {
        this.savingsDescStr = savingsDescStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
