/*
 * Carries the data of one pre-sale activity: a deposit stage and a balance stage, each with an
 * amount and start and end times, plus a pre-sale price, a saved amount and a map of price entries
 * keyed by string. Each method only reads or writes one field, so no value is parsed, computed or
 * checked against another here. Calls may come in any order; unset strings and the map read as
 * null and unset times as 0.
 */
package com.dravetra.dravetra.core.bean;

import java.util.Map;

public class PreSaleActivityBean {
    private String activityId;
    /**
     * Amounts stay as strings, so any sum such as deposit plus balance must be parsed by the
     * caller; this class never does arithmetic.
     */
    private String balanceAmount;
    /**
     * Times are raw longs with no unit conversion, and nothing requires start to precede end; an
     * unset pair reads as 0 and 0.
     */
    private long balancePaymentEndTime;
    private long balancePaymentStartTime;
    private String depositAmount;
    private long depositPaymentEndTime;
    private long depositPaymentStartTime;
    /**
     * The setter keeps the caller's map reference, so later changes to that map show through the
     * getter.
     */
    private Map<String, MultiPricesBean> multiPrices;
    private String preSalePrice;
    private String saveAmount;


    public String getActivityId() {
        return activityId;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public long getBalancePaymentEndTime() {
        return balancePaymentEndTime;
    }

    public long getBalancePaymentStartTime() {
        return balancePaymentStartTime;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public long getDepositPaymentEndTime() {
        return depositPaymentEndTime;
    }

    public long getDepositPaymentStartTime() {
        return depositPaymentStartTime;
    }

    public Map<String, MultiPricesBean> getMultiPrices() {
        return multiPrices;
    }

    public String getPreSalePrice() {
        return preSalePrice;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBalancePaymentEndTime(long balancePaymentEndTime) {
        this.balancePaymentEndTime = balancePaymentEndTime;
    }

    public void setBalancePaymentStartTime(long balancePaymentStartTime) {
        this.balancePaymentStartTime = balancePaymentStartTime;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositPaymentEndTime(long depositPaymentEndTime) {
        this.depositPaymentEndTime = depositPaymentEndTime;
    }

    public void setDepositPaymentStartTime(long depositPaymentStartTime) {
        this.depositPaymentStartTime = depositPaymentStartTime;
    }

    public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
        this.multiPrices = multiPrices;
    }

    public void setPreSalePrice(String preSalePrice) {
        this.preSalePrice = preSalePrice;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

}
