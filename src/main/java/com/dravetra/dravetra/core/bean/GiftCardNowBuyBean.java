/*
 * Exposes one String, cart2Id, through a getter only; it stays null unless assigned from outside
 * this class.
 */
package com.dravetra.dravetra.core.bean;

public class GiftCardNowBuyBean {
    private String cart2Id;

    public String getCart2Id() {
        return cart2Id;
    }
}
