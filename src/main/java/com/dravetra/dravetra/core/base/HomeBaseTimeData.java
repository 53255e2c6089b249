/*
 * Generic holder pairing a payload of any type with a server timestamp and a start and end timer
 * timestamp.
 */
package com.dravetra.dravetra.core.base;

public class HomeBaseTimeData<T> {
    private T data;
    /**
     * Boxed, so it can be null when absent, while the two timer fields are primitive and read as 0
     * when unset.
     */
    private Long serverTimestamp;
    private long timerEndTimestamp;
    private long timerStartTimestamp;

    public T getData() {
        return data;
    }

    public Long getServerTimestamp() {
        return serverTimestamp;
    }

    public long getTimerEndTimestamp() {
        return timerEndTimestamp;
    }

    public long getTimerStartTimestamp() {
        return timerStartTimestamp;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setServerTimestamp(Long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public void setTimerEndTimestamp(long timerEndTimestamp) {
        this.timerEndTimestamp = timerEndTimestamp;
    }

    public void setTimerStartTimestamp(long timerStartTimestamp) {
        this.timerStartTimestamp = timerStartTimestamp;
    }
}
