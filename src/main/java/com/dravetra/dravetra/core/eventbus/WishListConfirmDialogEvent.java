/*
 * Mutable holder pairing an SKC code with an index, both set by the constructor and replaceable
 * through the setters.
 */
package com.dravetra.dravetra.core.eventbus;

public class WishListConfirmDialogEvent {

    private String skcCode;
    /**
     * This is a boxed Integer, so it can be null and getIndex may return null.
     */
    private Integer index;

    public WishListConfirmDialogEvent(String skcCode, Integer index) {
        this.skcCode = skcCode;
        this.index = index;
    }

    public Integer getIndex() {
        return index;
    }

    public String getSkcCode() {
        return skcCode;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }
}
