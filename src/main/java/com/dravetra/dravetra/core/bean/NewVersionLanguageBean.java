/*
 * Response data holding a url and an updated flag, exposed only through getters.
 */
package com.dravetra.dravetra.core.bean;

public class NewVersionLanguageBean {
    private String url;
    private boolean updated;

    public String getUrl() {
        return url;
    }

    /**
     * False when the field was never set, as Java defaults a boolean.
     */
    public boolean isUpdated() {
        return updated;
    }
}
