/*
 * Mutable holder for a countdown display: start, end and current time as longs, integer app type
 * and scope codes, and background, font and text colours plus font size as strings. There is no
 * logic here: each getter returns the field as last set, and unset fields read as 0 or null.
 */
package com.dravetra.dravetra.core.bean;

public class CollectionCountDownBean {
    private int appType;
    private int appScope;
    /**
     * The three times are stored exactly as given; nothing checks that startTime precedes endTime
     * or that currentTime lies between them.
     */
    private long startTime;
    private long endTime;
    private long currentTime;
    /**
     * Styling values stay raw strings and are never parsed or checked here.
     */
    private String backColor;
    private String fontColor;
    private String textColor;
    private String fontSize;

    public int getAppScope() {
        return appScope;
    }

    public int getAppType() {
        return appType;
    }

    public String getBackColor() {
        return backColor;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontSize() {
        return fontSize;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setAppScope(int appScope) {
        this.appScope = appScope;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
