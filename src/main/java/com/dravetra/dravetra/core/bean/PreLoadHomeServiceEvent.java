package com.dravetra.dravetra.core.bean;

/**
 * Sticky EventBus event from PreLoadService with the outcome of the home preload.
 */
public class PreLoadHomeServiceEvent {
    private boolean isSuccess;

    public PreLoadHomeServiceEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
