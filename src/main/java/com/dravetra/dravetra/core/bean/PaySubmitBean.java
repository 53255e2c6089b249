/*
 * Holds the result of submitting a payment as plain mutable properties: trade identifiers, status
 * strings, payment method, amount and expiry, plus a nested DetailBean with an action, a link and
 * a flag. Nothing is computed or validated here. Each setter stores its argument and each getter
 * returns it, so a field that was never set reads as null, or false for the flag.
 */
package com.dravetra.dravetra.core.bean;

public class PaySubmitBean {

    /**
     * Null until setDetail is called, so a caller chaining getDetail().getHref() must check it
     * first.
     */
    private DetailBean detail;
    private String outTradeNo;
    private String payStatus;
    private String paymentMethod;
    /**
     * Kept as text rather than a number, so the caller must parse it before doing any arithmetic
     * or numeric comparison.
     */
    private String tradeAmount;
    private String tradeExpireTime;
    private String tradeNo;
    private String tradeStatus;

    public DetailBean getDetail() {
        return detail;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeExpireTime() {
        return tradeExpireTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeExpireTime(String tradeExpireTime) {
        this.tradeExpireTime = tradeExpireTime;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    /**
     * Static nested, so it can be created without a PaySubmitBean instance.
     */
    public static class DetailBean {

        private String action;
        private String href;
        /**
         * Primitive boolean, so it reads false when never set; an absent flag and an explicit
         * false look the same.
         */
        private boolean threeDsEnable;

        public String getAction() {
            return action;
        }

        public String getHref() {
            return href;
        }

        public boolean isThreeDsEnable() {
            return threeDsEnable;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setThreeDsEnable(boolean threeDsEnable) {
            this.threeDsEnable = threeDsEnable;
        }
    }
}
