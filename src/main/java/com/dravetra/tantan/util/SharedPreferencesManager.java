package com.dravetra.tantan.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the events not yet delivered, as one JSON array of serialized events, in a preferences
 * file of its own (clear() empties the whole file).
 */
public class SharedPreferencesManager {
    private static final String SP_NAME = "tantan_referrer";
    private static final String KEY_RAW_REFERRER = "raw_referrer";

    private SharedPreferences mSharedPreferences;

    public SharedPreferencesManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        mSharedPreferences.edit().clear().commit();
    }

    /**
     * Appends one serialized event to the stored array.
     */
    public void saveRawReferrer(String referrer) {
        JSONArray rawReferrer = getRawReferrerArray();
        rawReferrer.put(referrer);
        saveRawReferrerArray(rawReferrer);
    }

    public void saveRawReferrerArray(JSONArray rawReferrer) {
        mSharedPreferences.edit().putString(KEY_RAW_REFERRER, rawReferrer.toString()).commit();
    }

    /**
     * Returns the stored events, oldest first, or an empty array when none are stored.
     */
    public JSONArray getRawReferrerArray() {
        String raw = mSharedPreferences.getString(KEY_RAW_REFERRER, null);
        if (raw == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(raw);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
