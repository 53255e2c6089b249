/*
 * Holds three Strings: a gift message, a giftee email and a giver name. They are set through
 * setters and have no getters, so only reflection, such as a serializer, reads them.
 */
package com.dravetra.dravetra.core.bean;

public class GiftCardGiveInfoBean {
    private String giftMessage;
    private String gifteeEmail;
    private String giverName;

    public void setGiftMessage(String giftMessage) {
        this.giftMessage = giftMessage;
    }

    public void setGifteeEmail(String gifteeEmail) {
        this.gifteeEmail = gifteeEmail;
    }

    public void setGiverName(String giverName) {
        this.giverName = giverName;
    }
}
