/*
 * Loads the stored event array, trims it to 20 entries and passes it on to the next handler in the
 * chain.
 */
package com.dravetra.tantan.chain;

import android.content.Context;

import com.dravetra.tantan.util.SharedPreferencesManager;

import org.json.JSONArray;

public class FetchParamsChain extends ExecuteChain {

    @Override
    public void handleRequest(JSONArray rawData, Context context, SharedPreferencesManager sharedPreferencesManager) {
        // The rawData argument is not read; the array always comes from storage.
        JSONArray rawReferrer = sharedPreferencesManager.getRawReferrerArray();
        // keep only the newest 20 stored events
        if (rawReferrer.length() > 20) {
            // For example, with 25 stored entries excess is 5, and removing index 0 five times
            // leaves the last 20.
            int excess = rawReferrer.length() - 20;
            for (int i = 0; i < excess; i++) {
                rawReferrer.remove(0);
            }
        }
        if (getNext() != null) {
            getNext().handleRequest(rawReferrer, context, sharedPreferencesManager);
        }
    }
}
