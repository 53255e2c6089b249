/*
 * Holds one event to report: its name, category and action as Strings, plus label and parameter
 * maps typed Map<String, Object> so that values of any type can be attached. The maps are kept by
 * reference as given and stay null until set. Callers must create a map before adding entries.
 */
package com.dravetra.dravetra.core.bean;

import java.util.Map;

public class SelfSiteEventReportBean {
    private String eventAction;
    private String eventCategory;
    /**
     * Values are typed Object, so each value's real type is known only at runtime. Whatever
     * serializes this bean must handle the types put in it.
     */
    private Map<String, Object> eventLabel;
    private String eventName;
    private Map<String, Object> eventParam;

    public String getEventAction() {
        return eventAction;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public Map<String, Object> getEventLabel() {
        return eventLabel;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getEventParam() {
        return eventParam;
    }

    public void setEventAction(String eventAction) {
        this.eventAction = eventAction;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public void setEventLabel(Map<String, Object> eventLabel) {
        this.eventLabel = eventLabel;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventParam(Map<String, Object> eventParam) {
        this.eventParam = eventParam;
    }
}
