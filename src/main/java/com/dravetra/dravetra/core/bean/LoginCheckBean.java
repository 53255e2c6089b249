/*
 * Holds a String msg and a boolean active through getters only; active reads false when never
 * assigned.
 */
package com.dravetra.dravetra.core.bean;

public class LoginCheckBean {
    private String msg;
    private boolean active;

    public String getMsg() {
        return msg;
    }

    public boolean isActive() {
        return active;
    }
}
