/*
 * Holds one int setting, pushPopup, which reads 0 until its setter runs.
 */
package com.dravetra.dravetra.core.bean;

/**
 * description: config site
 **/

public class ConfigSiteBean {
    private int pushPopup;

    public int getPushPopup() {
        return pushPopup;
    }

    public void setPushPopup(int pushPopup) {
        this.pushPopup = pushPopup;
    }
}
