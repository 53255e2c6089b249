/*
 * Reports two separate outcomes of a home-service preload: whether to show the network state and
 * whether the load succeeded.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 预热主题和正常主题是否可用的Event
 */
public class PreLoadNewHomeServiceEvent {
    private boolean showNetWork;

    private boolean isSuccess;

    /**
     * Both flags are required and independent, so any of the four combinations, such as (true,
     * false), can be sent.
     */
    public PreLoadNewHomeServiceEvent(boolean showNetWork, boolean isSuccess) {
        this.showNetWork = showNetWork;
        this.isSuccess = isSuccess;
    }

    public boolean isShowNetWork() {
        return showNetWork;
    }

    public void setShowNetWork(boolean showNetWork) {
        this.showNetWork = showNetWork;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
