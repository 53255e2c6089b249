/*
 * Carries a saved payment card summary (card type, expiry, owner id, default flag, last four
 * digits) as plain strings with no checks or conversions. Unlike the address bean, it does not
 * implement Serializable.
 */
package com.dravetra.dravetra.core.bean;

public class CheckoutCardBean {

    /**
     * cardType : VISA
     * expMonth : 11
     * expYear : 2018
     * idCard : 12
     * idCustomer : 55
     * isDefault : 0
     * last4 : 4567
     */

    private String cardType;
    /**
     * Expiry month and year are separate strings. Deciding whether a card has expired means
     * parsing both and comparing them with the current month.
     */
    private String expMonth;
    private String expYear;
    private String idCard;
    private String idCustomer;
    /**
     * This default flag is text ("0" in the sample), while the address bean uses a boolean field
     * of the same name. The two cannot be tested the same way.
     */
    private String isDefault;
    /**
     * Only the last four digits are held; the class has no field for a full card number.
     */
    private String last4;

    public String getCardType() {
        return cardType;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCustomer() {
        return idCustomer;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getLast4() {
        return last4;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCustomer(String idCustomer) {
        this.idCustomer = idCustomer;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }
}
