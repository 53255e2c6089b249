/*
 * Wraps a single list of AttendStateBean items; getActivityInfos returns null until
 * setActivityInfos stores one.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class QueryAttendRespDto {
    private List<AttendStateBean> activityInfos;

    public List<AttendStateBean> getActivityInfos() {
        return activityInfos;
    }

    public void setActivityInfos(List<AttendStateBean> activityInfos) {
        this.activityInfos = activityInfos;
    }
}
