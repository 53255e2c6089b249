/*
 * Holds one analytics event as three strings for name, category and action, plus two maps for
 * label and params, all filled and read through plain accessors.
 */
package com.dravetra.dravetra.core.bean;

import java.util.Map;

public class WebToAppAnalysisBean {

    private String event_action;
    private String event_category;
    /**
     * event_label and event_params map String keys to Object values, so readers must check or cast
     * the type of each value; both maps are null until set and are kept by reference, not copied.
     */
    private Map<String, Object> event_label;
    private String event_name;
    private Map<String, Object> event_params;

    public String getEvent_action() {
        return event_action;
    }

    public String getEvent_category() {
        return event_category;
    }

    public Map<String, Object> getEvent_label() {
        return event_label;
    }

    public String getEvent_name() {
        return event_name;
    }

    public Map<String, Object> getEvent_params() {
        return event_params;
    }

    public void setEvent_action(String event_action) {
        this.event_action = event_action;
    }

    public void setEvent_category(String event_category) {
        this.event_category = event_category;
    }

    public void setEvent_label(Map<String, Object> event_label) {
        this.event_label = event_label;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_params(Map<String, Object> event_params) {
        this.event_params = event_params;
    }
}
