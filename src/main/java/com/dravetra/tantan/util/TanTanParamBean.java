/*
 * A plain holder of string fields: the constructor fixes the event's name and id, and the setters
 * fill the remaining fields one at a time.
 */
package com.dravetra.tantan.util;

/**
 * One stored event. Gson writes its fields under these names, and RealCallChain sends each as a
 * query parameter.
 */
public class TanTanParamBean {
    private String event_name;
    private String event_id;
    private String log_type;
    private String distinct_id;
    private String report_time;
    private String shop_id;
    /**
     * Both params fields are single strings, so any structured parameters must already be
     * flattened to text before they are set.
     */
    private String user_params;
    private String event_params;

    /**
     * Every field besides event_name and event_id stays null until its own setter is called.
     */
    public TanTanParamBean(String event_name, String event_id) {
        this.event_name = event_name;
        this.event_id = event_id;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public void setDistinct_id(String distinct_id) {
        this.distinct_id = distinct_id;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setUser_params(String user_params) {
        this.user_params = user_params;
    }

    public void setEvent_params(String event_params) {
        this.event_params = event_params;
    }
}
