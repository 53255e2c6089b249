/*
 * Carries one purchase flag, which may be given at construction or left out.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 退出登录刷新主页的Event
 */
public class HomeRefreshEvent {
    private boolean isPurchase;

    public HomeRefreshEvent(boolean isPurchase) {
        this.isPurchase = isPurchase;
    }

    /**
     * Leaves isPurchase at its default false, so it acts the same as passing false to the other
     * constructor.
     */
    public HomeRefreshEvent() {
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }
}
