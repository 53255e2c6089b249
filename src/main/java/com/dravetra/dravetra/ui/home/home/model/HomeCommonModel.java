/*
 * Carries the data and loading state for a home module on top of HomeHeaderBaseModel: an index and
 * a position, whether it has been loaded, the site id used for its request, the list of module
 * beans to show, and a list of timed entries that each wrap their own list of module beans. It has
 * only plain getters and setters, with no validation or copying, and no defaults beyond Java's own
 * (0, false, null).
 */
package com.dravetra.dravetra.ui.home.home.model;

import com.dravetra.dravetra.core.base.HomeBaseTimeData;
import com.dravetra.dravetra.core.bean.HomeHeaderBaseModel;
import com.dravetra.dravetra.core.bean.HomeModuleBean;

import java.util.List;

public class HomeCommonModel extends HomeHeaderBaseModel {

    private int index;
    private int position;
    private boolean isLoad;
    private String requestSiteId;

    private List<HomeModuleBean.HomeCommonModuleBean> data;
    private List<HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>>> timerData;

    public HomeCommonModel() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<HomeModuleBean.HomeCommonModuleBean> getData() {
        return data;
    }

    public void setData(List<HomeModuleBean.HomeCommonModuleBean> data) {
        this.data = data;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public List<HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>>> getTimerData() {
        return timerData;
    }

    public void setTimerData(List<HomeBaseTimeData<List<HomeModuleBean.HomeCommonModuleBean>>> timerData) {
        this.timerData = timerData;
    }

    public String getRequestSiteId() {
        return requestSiteId;
    }

    public void setRequestSiteId(String requestSiteId) {
        this.requestSiteId = requestSiteId;
    }
}
