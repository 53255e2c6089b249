// Stand-in for the Emarsys SDK (com.emarsys, emarsys-sdk, not served here): holds only what the app calls
// (trackCustomEvent, setContact, getPredict). Events are logged, not sent.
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

    /** Names the signed-in contact by the value of a contact field. */
    public static void setContact(Integer contactFieldId, String contactFieldValue) {
        Log.d(TAG, "contact field " + contactFieldId + " = " + contactFieldValue);
    }

    public static PredictApi getPredict() {
        return PREDICT;
    }
}
