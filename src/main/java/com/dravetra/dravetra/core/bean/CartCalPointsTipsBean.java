/*
 * Carries three strings: an alert tip, a points value and a points tip. Points is a String, so
 * callers must parse it before doing any arithmetic.
 */
package com.dravetra.dravetra.core.bean;

public class CartCalPointsTipsBean {

    private String alertTips;
    private String points;
    private String pointsTips;

    public String getAlertTips() {
        return alertTips;
    }

    public String getPoints() {
        return points;
    }

    public String getPointsTips() {
        return pointsTips;
    }

    public void setAlertTips(String alertTips) {
        this.alertTips = alertTips;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPointsTips(String pointsTips) {
        this.pointsTips = pointsTips;
    }
}
