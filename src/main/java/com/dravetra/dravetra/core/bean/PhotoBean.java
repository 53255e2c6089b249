/*
 * Holds two strings, photo and url, each null unless filled.
 */
package com.dravetra.dravetra.core.bean;

public class PhotoBean {
    private String photo;
    private String url;

    public String getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }
}
