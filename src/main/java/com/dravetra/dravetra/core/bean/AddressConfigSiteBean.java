/*
 * Three int settings for address handling, with no logic.
 */
package com.dravetra.dravetra.core.bean;

public class AddressConfigSiteBean {

    /**
     * Ints rather than booleans, so values beyond 0 and 1 are possible; each reads as 0 when
     * unset.
     */
    private int pushPopup;
    private int addressRelation;
    private int addressExpand;

    public int getAddressExpand() {
        return addressExpand;
    }

    public int getAddressRelation() {
        return addressRelation;
    }

    public int getPushPopup() {
        return pushPopup;
    }

    public void setAddressExpand(int addressExpand) {
        this.addressExpand = addressExpand;
    }

    public void setAddressRelation(int addressRelation) {
        this.addressRelation = addressRelation;
    }

    public void setPushPopup(int pushPopup) {
        this.pushPopup = pushPopup;
    }
}
