package com.dravetra.dravetra.core.eventbus;

/**
 * A home banner asked to add the weekly calendar reminder; resourceId is the banner item's id, for the report.
 */
public class CalendarPermissionEvent {

    private String resourceId;

    public CalendarPermissionEvent(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }
}
