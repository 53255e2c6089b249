/*
 * Holds a list of untyped data items together with three long timestamps: a server time and a
 * timer's start and end. Values are stored and returned through plain getters and setters with no
 * checks, so unset timestamps read as 0 and the list reads as null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HomeTimeBean {
    /**
     * Items are typed only as Object, so any reader has to cast each one.
     */
    private List<Object> data;
    private long serverTimestamp;
    private long timerEndTimestamp;
    private long timerStartTimestamp;

    public List<Object> getData() {
        return data;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public long getTimerEndTimestamp() {
        return timerEndTimestamp;
    }

    public long getTimerStartTimestamp() {
        return timerStartTimestamp;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public void setTimerEndTimestamp(long timerEndTimestamp) {
        this.timerEndTimestamp = timerEndTimestamp;
    }

    public void setTimerStartTimestamp(long timerStartTimestamp) {
        this.timerStartTimestamp = timerStartTimestamp;
    }
}
