/*
 * Holds one boolean, fixed by the constructor and changeable through setScrollX.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 关于Banner滑动是否能滑动外面Viewpager的Event
 */
public class BannerScrollEvent {
    /**
     * No default beyond the constructor argument, since the class has no no-argument constructor.
     */
    private boolean isScrollX;

    public BannerScrollEvent(boolean isScrollX) {
        this.isScrollX = isScrollX;
    }

    public boolean isScrollX() {
        return isScrollX;
    }

    public void setScrollX(boolean scrollX) {
        isScrollX = scrollX;
    }
}
