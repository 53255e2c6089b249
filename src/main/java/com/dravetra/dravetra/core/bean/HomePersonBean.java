/*
 * Holds one home module's data: an untyped list of items, index and position ints, a module id and
 * tag, and a list of HomeTimeBean timers.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

/**
 * description: 数据模型
 */
public class HomePersonBean {
    /**
     * A List<Object>, so readers must check each element's runtime type before casting; a wrong
     * cast throws ClassCastException.
     */
    private List<Object> data;
    /**
     * index and position are separate ints, both 0 when unset, and nothing here links one to the
     * other.
     */
    private int index;
    private int moduleId;
    private String moduleTag;
    private int position;
    private List<HomeTimeBean> timerData;

    public List<Object> getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleTag() {
        return moduleTag;
    }

    public int getPosition() {
        return position;
    }

    public List<HomeTimeBean> getTimerData() {
        return timerData;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleTag(String moduleTag) {
        this.moduleTag = moduleTag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimerData(List<HomeTimeBean> timerData) {
        this.timerData = timerData;
    }
}
