/*
 * Holds a single campaign URL, readable only through its getter.
 */
package com.dravetra.dravetra.core.bean;

public class CampaignBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
