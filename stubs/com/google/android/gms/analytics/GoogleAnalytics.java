// Stand-in for Google Analytics (play-services-analytics 8.4.0 is served but can't run beside basement 18; nothing is sent):
// one instance per process; its trackers share one client id.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.UUID;

public final class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private final String mClientId = UUID.randomUUID().toString();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, mClientId);
    }
}
