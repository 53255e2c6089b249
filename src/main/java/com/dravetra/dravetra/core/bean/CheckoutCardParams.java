/*
 * Holds the card details entered at checkout: number and CVC as strings, and expiry month and year
 * as boxed Integers.
 */
package com.dravetra.dravetra.core.bean;

public class CheckoutCardParams {
    private String cardNum;
    private String cvc;
    /**
     * Null until the expiry date has been entered.
     */
    private Integer expMonth;
    /**
     * Like expMonth, an Integer rather than an int, so callers must check for null before
     * unboxing, since unboxing null throws NullPointerException.
     */
    private Integer expYear;

    public String getCardNum() {
        return cardNum;
    }

    public String getCvc() {
        return cvc;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setExpMonth(Integer expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(Integer expYear) {
        this.expYear = expYear;
    }
}
