/*
 * Wraps one boolean success flag, which reads false until setBizSuccess(true) is called.
 */
package com.dravetra.dravetra.core.bean;

public class PointCheckBean {
    private boolean bizSuccess;

    public boolean isBizSuccess() {
        return bizSuccess;
    }

    public void setBizSuccess(boolean bizSuccess) {
        this.bizSuccess = bizSuccess;
    }
}
