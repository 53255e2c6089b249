/*
 * Pairs a code string with an int itemType as one object.
 */
package com.dravetra.dravetra.core.bean;

public class WishQuickAddEvent {

    private String skcCode;

    private int itemType;

    /**
     * This is the only constructor, so both values are required at creation, though the setters
     * can still change them later.
     */
    public WishQuickAddEvent(String skcCode, int itemType) {
        this.skcCode = skcCode;
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public String getSkcCode() {
        return skcCode;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }
}
