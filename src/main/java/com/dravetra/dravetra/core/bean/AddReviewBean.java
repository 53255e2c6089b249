/*
 * Holds an int status and three URL strings, with no logic.
 */
package com.dravetra.dravetra.core.bean;

public class AddReviewBean {

    /**
     * Defaults to 0 when unset; the codes are not interpreted here.
     */
    private int status;
    /**
     * The three URLs are stored as given, with no format check or relation enforced between them.
     */
    private String uploadUrl;
    private String serverUrl;
    private String originUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
