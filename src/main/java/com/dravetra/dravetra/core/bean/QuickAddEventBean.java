/*
 * Describes one event as a category string, a name string and three String-to-String maps:
 * eventLabel, eventParam and skcEventParam.
 */
package com.dravetra.dravetra.core.bean;

import java.util.Map;

public class QuickAddEventBean {
    private String eventCategory;
    private Map<String, String> eventLabel;
    private String eventName;
    private Map<String, String> eventParam;
    /**
     * Separate from eventParam; neither map is merged into the other here.
     */
    private Map<String, String> skcEventParam;

    public String getEventCategory() {
        return eventCategory;
    }

    public Map<String, String> getEventLabel() {
        return eventLabel;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getEventParam() {
        return eventParam;
    }

    public Map<String, String> getSkcEventParam() {
        return skcEventParam;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    /**
     * Map setters keep the map passed in rather than a copy, so later edits to that map show
     * through the getter, and a null map stays null.
     */
    public void setEventLabel(Map<String, String> eventLabel) {
        this.eventLabel = eventLabel;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventParam(Map<String, String> eventParam) {
        this.eventParam = eventParam;
    }

    public void setSkcEventParam(Map<String, String> skcEventParam) {
        this.skcEventParam = skcEventParam;
    }
}
