/*
 * Holds a single grant flag, which stays false until setGrant(true) is called.
 */
package com.dravetra.dravetra.core.bean;

public class AppCommentBean {
    private boolean grant;

    public boolean isGrant() {
        return this.grant;
    }

    public void setGrant(boolean grant) {
        this.grant = grant;
    }
}
