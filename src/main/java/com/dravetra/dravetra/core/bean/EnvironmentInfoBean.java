/*
 * Collects screen size, window size, color depth and time-zone offset as ints through setters.
 * There are no getters, so the values leave the object only through code that reads its fields
 * directly.
 */
package com.dravetra.dravetra.core.bean;

public class EnvironmentInfoBean {
    private int colorDepth;
    private int screenHeight;
    private int screenWidth;
    private int timeZoneOffset;
    private int windowHeight;
    private int windowWidth;

    public void setColorDepth(int colorDepth) {
        this.colorDepth = colorDepth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
    }

    public void setWindowWidth(int windowWidth) {
        this.windowWidth = windowWidth;
    }
}
