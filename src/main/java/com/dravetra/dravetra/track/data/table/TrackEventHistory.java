/*
 * Defines the stored tracking event that ObjectBox keeps in one box. Each row holds the event's
 * name, category, action, shop id, a time and a number, a numeric status, and three maps stored as
 * JSON. The builder fills it, the cursor writes it field by field, and the service queries it by
 * status. Every field except id is a boxed type or a map, so null means absent.
 */
package com.dravetra.dravetra.track.data.table;

import com.dravetra.dravetra.track.data.convert.MapConvert;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Map;

@Entity
public class TrackEventHistory {

    /**
     * The id is public because the cursor and the id getter read and write it directly; 0 means
     * not yet stored, and put() writes the assigned id back here.
     */
    @Id
    public long id;
    private String distinct_id;
    private String event_action;
    private String event_category;
    private String event_name;
    private Integer shop_id;
    private Long number;
    private Long time;
    /**
     * Each map is stored as JSON text through MapConvert, so values read back come out as Gson
     * types rather than the originals.
     */
    @Convert(converter = MapConvert.class, dbType = String.class)
    private Map<String, Object> event_label;
    @Convert(converter = MapConvert.class, dbType = String.class)
    private Map<String, Object> event_params;
    @Convert(converter = MapConvert.class, dbType = String.class)
    private Map<String, Object> user_params;
    /**
     * The service reads 0 as pending and 1 as taken out for sending; a null status matches neither
     * query.
     */
    private Integer status;


    public String getDistinct_id() {
        return distinct_id;
    }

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

    public long getId() {
        return id;
    }

    public Long getNumber() {
        return number;
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTime() {
        return time;
    }

    public Map<String, Object> getUser_params() {
        return user_params;
    }

    public void setDistinct_id(String distinct_id) {
        this.distinct_id = distinct_id;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUser_params(Map<String, Object> user_params) {
        this.user_params = user_params;
    }
}
