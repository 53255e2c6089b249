/*
 * Per-user activity state: a chance count, a countdown value, points, and subscribed and canAttend
 * flags.
 */
package com.dravetra.dravetra.core.bean;

public class ActivityUserInfoBean {

    /**
     * Counts and points are ints that default to 0 when unset.
     */
    private int userChanceCount;
    /**
     * Plain int with no unit fixed here; nothing in this class counts it down.
     */
    private int chanceExpirationCountdown;
    private boolean subscribed;
    private int totalPoints;
    /**
     * Set independently of userChanceCount; this class does not derive it from a positive count.
     */
    private boolean canAttend;

    public int getChanceExpirationCountdown() {
        return chanceExpirationCountdown;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getUserChanceCount() {
        return userChanceCount;
    }

    public boolean isCanAttend() {
        return canAttend;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setCanAttend(boolean canAttend) {
        this.canAttend = canAttend;
    }

    public void setChanceExpirationCountdown(int chanceExpirationCountdown) {
        this.chanceExpirationCountdown = chanceExpirationCountdown;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setUserChanceCount(int userChanceCount) {
        this.userChanceCount = userChanceCount;
    }
}
