/*
 * Mutable holder for four card-entry strings (cardName, cardNo, cvc and time), each with a getter
 * and a setter. Values are kept exactly as given; this class does no formatting, checking or
 * masking.
 */
package com.dravetra.dravetra.core.bean;

public class StripeWorldLineCardBean {
    private String cardName;
    private String cardNo;
    private String cvc;
    private String time;

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCvc() {
        return cvc;
    }

    public String getTime() {
        return time;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
