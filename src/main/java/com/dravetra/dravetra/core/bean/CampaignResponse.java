/*
 * Carries a campaign id and a URL as plain strings; both are null until their setters run.
 */
package com.dravetra.dravetra.core.bean;

public class CampaignResponse {
    private String campaignId;
    private String url;

    public String getCampaignId() {
        return campaignId;
    }

    public String getUrl() {
        return url;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
