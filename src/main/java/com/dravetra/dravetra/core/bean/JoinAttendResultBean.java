package com.dravetra.dravetra.core.bean;

/**
 * Pairs an activityEvent string with a boolean status. status reads false until set, the same as
 * an explicit false.
 */
public class JoinAttendResultBean {

    private String activityEvent;
    private boolean status;

    public String getActivityEvent() {
        return activityEvent;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActivityEvent(String activityEvent) {
        this.activityEvent = activityEvent;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
