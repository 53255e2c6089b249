/*
 * Flat set of rule values for an activity: entitlement and discount settings, amounts, percents, a
 * coupon code, a quantity, points and an empty marker.
 */
package com.dravetra.dravetra.core.bean;

public class ActivityRuleResponse {

    /**
     * The int fields default to 0, so a missing value cannot be told apart from a real 0; String
     * fields read as null instead.
     */
    private int entitlementType;
    private String discountType;
    /**
     * Amounts are kept as strings; any numeric parsing, and its failure on bad text, happens in
     * callers.
     */
    private String maxReductionAmount;
    private String freeShippingAmount;
    private String fixedReductionAmount;
    private int entitlementQuantity;
    /**
     * entitlementPercent is an int while reductionPercent is a String, so the two percents must be
     * read differently.
     */
    private int entitlementPercent;
    private String reductionPercent;
    private String couponCode;
    private int quantity;
    /**
     * point is a String even though quantity next to it is an int.
     */
    private String point;

    /**
     * The field is named isEmpty but its accessors are isEmpty() and setEmpty(), so a field-based
     * mapper and a bean-property mapper would look for different keys.
     */
    private boolean isEmpty;

    public String getCouponCode() {
        return couponCode;
    }

    public String getDiscountType() {
        return discountType;
    }

    public int getEntitlementPercent() {
        return entitlementPercent;
    }

    public int getEntitlementQuantity() {
        return entitlementQuantity;
    }

    public int getEntitlementType() {
        return entitlementType;
    }

    public String getFixedReductionAmount() {
        return fixedReductionAmount;
    }

    public String getFreeShippingAmount() {
        return freeShippingAmount;
    }

    public String getMaxReductionAmount() {
        return maxReductionAmount;
    }

    public String getPoint() {
        return point;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReductionPercent() {
        return reductionPercent;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setEntitlementPercent(int entitlementPercent) {
        this.entitlementPercent = entitlementPercent;
    }

    public void setEntitlementQuantity(int entitlementQuantity) {
        this.entitlementQuantity = entitlementQuantity;
    }

    public void setEntitlementType(int entitlementType) {
        this.entitlementType = entitlementType;
    }

    public void setFixedReductionAmount(String fixedReductionAmount) {
        this.fixedReductionAmount = fixedReductionAmount;
    }

    public void setFreeShippingAmount(String freeShippingAmount) {
        this.freeShippingAmount = freeShippingAmount;
    }

    public void setMaxReductionAmount(String maxReductionAmount) {
        this.maxReductionAmount = maxReductionAmount;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReductionPercent(String reductionPercent) {
        this.reductionPercent = reductionPercent;
    }
}
