/*
 * Carries one countdown block's settings: four timestamps held as long values, a background image
 * URL, a text, three colour strings and an int type. It only stores and returns what the setters
 * give it, with no check that the timestamps are ordered or that the colour strings parse. Every
 * long and the type read 0, and every string reads null, until set.
 */
package com.dravetra.dravetra.core.bean;

public class HomeCountDownBean {
    /**
     * No unit or time zone is fixed in this class for the four timestamps. A difference between
     * them, such as activityEndDatetime 5000 minus serverDatetime 2000 giving 3000 remaining, is
     * only meaningful when all the values were set from the same source.
     */
    private long activityEndDatetime;
    private long activityStartDatetime;
    private String backgroundImageUrl;
    private String copywriter;
    private String countdownColor;
    private String countdownCopywriterColor;
    private long preheatStartDatetime;
    private long serverDatetime;
    private String titleColor;
    /**
     * A plain int, so 0 is both the default and a value that can be set.
     */
    private int type;

    public long getActivityEndDatetime() {
        return activityEndDatetime;
    }

    public long getActivityStartDatetime() {
        return activityStartDatetime;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getCopywriter() {
        return copywriter;
    }

    public String getCountdownColor() {
        return countdownColor;
    }

    public String getCountdownCopywriterColor() {
        return countdownCopywriterColor;
    }

    public long getPreheatStartDatetime() {
        return preheatStartDatetime;
    }

    public long getServerDatetime() {
        return serverDatetime;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public int getType() {
        return type;
    }

    public void setActivityEndDatetime(long activityEndDatetime) {
        this.activityEndDatetime = activityEndDatetime;
    }

    public void setActivityStartDatetime(long activityStartDatetime) {
        this.activityStartDatetime = activityStartDatetime;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCopywriter(String copywriter) {
        this.copywriter = copywriter;
    }

    public void setCountdownColor(String countdownColor) {
        this.countdownColor = countdownColor;
    }

    public void setCountdownCopywriterColor(String countdownCopywriterColor) {
        this.countdownCopywriterColor = countdownCopywriterColor;
    }

    public void setPreheatStartDatetime(long preheatStartDatetime) {
        this.preheatStartDatetime = preheatStartDatetime;
    }

    public void setServerDatetime(long serverDatetime) {
        this.serverDatetime = serverDatetime;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setType(int type) {
        this.type = type;
    }
}
