/*
 * Two independent flags for an activity, both false until set.
 */
package com.dravetra.dravetra.core.bean;

public class ActivitySignBean {

    /**
     * Nothing prevents both flags being true at once.
     */
    private boolean qaActivity;
    private boolean mediaActivity;

    public boolean isMediaActivity() {
        return mediaActivity;
    }

    public boolean isQaActivity() {
        return qaActivity;
    }

    public void setMediaActivity(boolean mediaActivity) {
        this.mediaActivity = mediaActivity;
    }

    public void setQaActivity(boolean qaActivity) {
        this.qaActivity = qaActivity;
    }
}
