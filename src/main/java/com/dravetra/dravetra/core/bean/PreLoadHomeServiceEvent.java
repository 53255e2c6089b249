package com.dravetra.dravetra.core.bean;

public class PreLoadHomeServiceEvent {
    private boolean isSuccess;

    public PreLoadHomeServiceEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
