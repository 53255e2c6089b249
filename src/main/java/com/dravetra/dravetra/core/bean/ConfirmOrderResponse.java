/*
 * Carries the result of an order confirmation as plain values: identifiers, amounts held as text,
 * a payment flag and an optional list of per-item errors. Nothing here validates or computes
 * anything, each getter hands back exactly what its setter last stored, and every reference field
 * stays null until it is set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ConfirmOrderResponse {

    private String cart2Id;
    private String errorModelType;
    private List<ErrorsBean> errors;
    /**
     * Amounts in this class are strings, so any sum or comparison needs the caller to parse them
     * first.
     */
    private String freightAmount;
    private String orderNo;
    /**
     * An int, so it reads 0 when never set; no conversion to a boolean happens here, and callers
     * decide which values mean payment is needed.
     */
    private int paymentIsRequired;
    private String totalAmount;

    public String getCart2Id() {
        return cart2Id;
    }

    public String getErrorModelType() {
        return errorModelType;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; null when
     * no errors were set.
     */
    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPaymentIsRequired() {
        return paymentIsRequired;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCart2Id(String cart2Id) {
        this.cart2Id = cart2Id;
    }

    public void setErrorModelType(String errorModelType) {
        this.errorModelType = errorModelType;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaymentIsRequired(int paymentIsRequired) {
        this.paymentIsRequired = paymentIsRequired;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One entry per problem item, pairing a SKU code and name with an error code and message, plus
     * the old and new price as text.
     */
    public static class ErrorsBean {

        private String errorCode;
        private String errorMsg;
        private String newPrice;
        private String oldPrice;
        private String skuCode;
        private String skuName;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }
    }

}
