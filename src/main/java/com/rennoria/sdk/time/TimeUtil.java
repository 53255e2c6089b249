package com.rennoria.sdk.time;

/**
 * The agent's wall clock.
 */
public class TimeUtil {

    /**
     * Milliseconds since the epoch.
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
