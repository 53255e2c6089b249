/*
 * Holds a single URL string that is read and written through one getter and one setter.
 */
package com.dravetra.dravetra.core.bean;

public class ClubInfoBean {

    private String allTiersUrl;

    public String getAllTiersUrl() {
        return allTiersUrl;
    }

    public void setAllTiersUrl(String allTiersUrl) {
        this.allTiersUrl = allTiersUrl;
    }
}
