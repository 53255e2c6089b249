/*
 * Holds a payment query result as ten String fields covering times, order numbers, channel,
 * method, three amounts and a status. Amounts are text, so any sum or comparison needs the caller
 * to parse them, and nothing here checks that pendingAmount and tradeAmount add up to totalAmount.
 */
package com.dravetra.dravetra.core.bean;

public class QueryPayBean {

    /**
     * 过期时间
     */
    private String cancelledTime;
    /**
     * transactionId
     */
    private String outTradeNo;
    /**
     * 支付渠道
     */
    private String paymentChannel;
    /**
     * 支付方式
     */
    private String paymentMethod;
    /**
     * 未支付金额
     */
    private String pendingAmount;
    /**
     * 总金额
     */
    private String totalAmount;
    /**
     * 已支付金额
     */
    private String tradeAmount;
    /**
     * 支付成功时间
     */
    private String tradeCompleteTime;
    /**
     * 支付平台的订单
     */
    private String tradeNo;
    /**
     * 支付状态
     */
    private String tradeStatus;

    /**
     * Times are plain strings; their format is whatever the setter was given.
     */
    public String getCancelledTime() {
        return cancelledTime;
    }

    /**
     * outTradeNo and tradeNo are separate values; this class never links or compares them.
     */
    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Strings, not numbers: comparing "10.00" with "9.00" as text puts "10.00" first because '1'
     * sorts before '9', so parse before comparing.
     */
    public String getPendingAmount() {
        return pendingAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeCompleteTime() {
        return tradeCompleteTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setCancelledTime(String cancelledTime) {
        this.cancelledTime = cancelledTime;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    /**
     * The parameter is named total_amount, but it writes the totalAmount field like every other
     * setter.
     */
    public void setTotalAmount(String total_amount) {
        this.totalAmount = total_amount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeCompleteTime(String tradeCompleteTime) {
        this.tradeCompleteTime = tradeCompleteTime;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
