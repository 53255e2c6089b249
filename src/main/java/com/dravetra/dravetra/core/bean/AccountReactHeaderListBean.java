/*
 * Holds a type number and a URL set from outside; only the URL has a getter.
 */
package com.dravetra.dravetra.core.bean;

public class AccountReactHeaderListBean {
    private int type;
    private String url;

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
