/*
 * Carries a card number, CVC, expiry month and expiry year, all as strings with setters only; each
 * stays null until its setter runs.
 */
package com.dravetra.dravetra.core.bean;

public class CardEntity {
    private String cardNo;
    private String cvc;
    private String expireMonth;
    private String expireYear;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }
}
