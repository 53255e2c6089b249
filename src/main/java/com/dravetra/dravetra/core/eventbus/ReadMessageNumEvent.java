/*
 * Carries two read-message counts, one for notifications and one for promotions, set together at
 * construction.
 */
package com.dravetra.dravetra.core.eventbus;

public class ReadMessageNumEvent {

    private int notifyNum;
    private int promotionNum;

    /**
     * Counts are stored as given with no check, so zero or negative values pass through unchanged.
     */
    public ReadMessageNumEvent(int notifyNum, int promotionNum) {
        this.notifyNum = notifyNum;
        this.promotionNum = promotionNum;
    }

    public int getNotifyNum() {
        return notifyNum;
    }

    public void setNotifyNum(int notifyNum) {
        this.notifyNum = notifyNum;
    }

    public int getPromotionNum() {
        return promotionNum;
    }

    public void setPromotionNum(int promotionNum) {
        this.promotionNum = promotionNum;
    }
}
