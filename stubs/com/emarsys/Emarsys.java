// Stand-in for the Emarsys SDK (com.emarsys, emarsys-sdk, not served here): holds only what the app calls,
// under the names it calls them (t = trackCustomEvent, n = setContact, f = getPredict). Events are logged,
// not sent.
package com.emarsys;

import android.util.Log;

import com.emarsys.predict.PredictApi;

import java.util.Map;

public final class Emarsys {

    static final String TAG = "Emarsys";

    private static final PredictApi PREDICT = new PredictApi();

    private Emarsys() {
    }

    public static void trackCustomEvent(String eventName, Map<String, String> eventAttributes) {
        Log.d(TAG, "custom event " + eventName + " " + eventAttributes);
    }

    /** trackCustomEvent under the name some of the app's files call. */
    public static void t(String eventName, Map<String, String> eventAttributes) {
        trackCustomEvent(eventName, eventAttributes);
    }

    /** setContact: names the signed-in contact by the value of a contact field. */
    public static void n(Integer contactFieldId, String contactFieldValue) {
        Log.d(TAG, "contact field " + contactFieldId + " = " + contactFieldValue);
    }

    public static PredictApi getPredict() {
        return PREDICT;
    }

    /** getPredict under the name some of the app's files call. */
    public static PredictApi f() {
        return getPredict();
    }
}
