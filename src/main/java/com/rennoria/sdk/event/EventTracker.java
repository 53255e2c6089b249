package com.rennoria.sdk.event;

import android.os.SystemClock;

import com.rennoria.sdk.logging.LogHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times events that are opened with start and closed with end. An event is known by its id, code
 * and label together, so end must be given the same three values as start.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    private final Map<String, Long> mOpenEvents = new ConcurrentHashMap<>();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void start(String id, int code, String label) {
        mOpenEvents.put(id + "|" + code + "|" + label, SystemClock.elapsedRealtime());
    }

    /**
     * Returns the event's length in milliseconds, or -1 when no such event was started.
     */
    public long end(String id, int code, String label) {
        Long start = mOpenEvents.remove(id + "|" + code + "|" + label);
        if (start == null) {
            return -1;
        }
        long elapsed = SystemClock.elapsedRealtime() - start;
        LogHolder.getLogger().debug("event %s (%s) %s took %s ms", id, code, label, elapsed);
        return elapsed;
    }
}
