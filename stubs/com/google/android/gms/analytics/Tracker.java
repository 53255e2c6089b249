// Stand-in for Google Analytics (play-services-analytics 8.4.0 is served but can't run beside basement 18; nothing is sent):
// keeps the values set on it (tracking id "&tid", client id "&cid", ...) and the last hit given to send.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> mParams = new HashMap<>();
    private Map<String, String> mLastHit;

    Tracker(String trackingId, String clientId) {
        mParams.put("&tid", trackingId);
        mParams.put("&cid", clientId);
    }

    public synchronized void set(String key, String value) {
        mParams.put(key, value);
    }

    public synchronized String get(String key) {
        return mParams.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&ate", enabled ? "1" : "0");
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(mParams);
        all.putAll(hit);
        mLastHit = all;
    }
}
