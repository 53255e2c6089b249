/*
 * Switch settings: an int status, two URL strings and a list of page strings.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ActivitySwitchBean {

    /**
     * Primitive, so an absent status reads as 0.
     */
    private int status;
    private String entranceUrl;
    private String appImgUrl;
    /**
     * Null until set; no matching against pages happens here.
     */
    private List<String> showPage;

    public String getAppImgUrl() {
        return appImgUrl;
    }

    public String getEntranceUrl() {
        return entranceUrl;
    }

    public List<String> getShowPage() {
        return showPage;
    }

    public int getStatus() {
        return status;
    }

    public void setAppImgUrl(String appImgUrl) {
        this.appImgUrl = appImgUrl;
    }

    public void setEntranceUrl(String entranceUrl) {
        this.entranceUrl = entranceUrl;
    }

    public void setShowPage(List<String> showPage) {
        this.showPage = showPage;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
