/*
 * Holds an activity identifier and a type, both strings, through plain accessors; each field stays
 * null until its setter runs.
 */
package com.dravetra.dravetra.core.bean;

public class PreSaleActivitiesBean {

    private String activityId;
    private String type;

    public String getActivityId() {
        return activityId;
    }

    public String getType() {
        return type;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
