/*
 * Holds a popup's settings: an ActivityRuleResponse, a hide flag, two image URLs and an int
 * sidebar value, all passed through the setters and getters unchanged.
 */
package com.dravetra.dravetra.core.bean;

public class HomeNerUserPopupBean {
    private ActivityRuleResponse activityRule;
    /**
     * hide defaults to false and sidebar to 0 when never set, and activityRule and both URLs stay
     * null until set.
     */
    private boolean hide;
    private String popupImageUrl;
    private int sidebar;
    private String smallImageUrl;

    public ActivityRuleResponse getActivityRule() {
        return activityRule;
    }

    public String getPopupImageUrl() {
        return popupImageUrl;
    }

    public int getSidebar() {
        return sidebar;
    }

    public String getSmallImageUrl() {
        return smallImageUrl;
    }

    public boolean isHide() {
        return hide;
    }

    public void setActivityRule(ActivityRuleResponse activityRule) {
        this.activityRule = activityRule;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setPopupImageUrl(String popupImageUrl) {
        this.popupImageUrl = popupImageUrl;
    }

    public void setSidebar(int sidebar) {
        this.sidebar = sidebar;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }
}
