/*
 * Pairs a screen name with a screen class, both fixed at construction.
 */
package com.dravetra.dravetra.core.bean;

public class FirebaseScreenBean {
    private String screenClass;
    private String screenName;

    /**
     * Takes the name first and the class second, the opposite of the field order.
     */
    public FirebaseScreenBean(String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    public String getScreenClass() {
        return screenClass;
    }

    public String getScreenName() {
        return screenName;
    }
}
