/*
 * Holds a type number and a URL with plain getters and setters; no value is checked or defaulted
 * here.
 */
package com.dravetra.dravetra.core.bean;

public class AccountReactBean {
    private int type;
    private String url;

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
