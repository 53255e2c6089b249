/*
 * Sends stored events. For each event it builds a GET query from the event's top-level JSON fields
 * and calls HttpConnect.getRequest. Events that get a non-empty response are removed. What is left
 * of the array then replaces the stored copy, so unsent events are kept for the next pass.
 */
package com.dravetra.tantan.chain;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dravetra.tantan.TanTan;
import com.dravetra.tantan.network.HttpConnect;
import com.dravetra.tantan.util.SharedPreferencesManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;

public class RealCallChain extends ExecuteChain {
    @Override
    public void handleRequest(JSONArray rawData, Context context, SharedPreferencesManager sharedPreferencesManager) {
        try {
            if (rawData != null && rawData.length() > 0) {
                // After remove(i), the i-- keeps the index on the element that moved into slot i.
                // With three events where the first succeeds: remove(0), i becomes -1, the loop
                // raises it to 0, and the former second event is handled next.
                for (int i = 0; i < rawData.length(); i++) {
                    Gson gson = new Gson();
                    JsonObject rawEvent = gson.fromJson(rawData.get(i).toString(), JsonObject.class);
                    StringBuilder url = new StringBuilder();
                    // The system property "tantan.track.url" replaces the address (tests point it
                    // at a local server); by default the events go to the log center.
                    url.append(System.getProperty("tantan.track.url", "https://logcenter.example/logcenter/app/track"));

                    url.append("?");
                    for (Map.Entry<String, JsonElement> item : rawEvent.entrySet()) {
                        if (!TextUtils.isEmpty(item.getKey())) {
                            url.append(URLEncoder.encode(item.getKey()));
                            url.append("=");
                            if (item.getKey().equals("user_params") || item.getKey().equals("event_params")) {
                                // The value is a quoted, escaped JSON string. Its unescaped content
                                // turns "{\"os\":\"Android\"}" into {"os":"Android"}, which is then
                                // URL-encoded.
                                url.append(URLEncoder.encode(item.getValue().isJsonPrimitive() ? item.getValue().getAsString() : item.getValue().toString()));
                            } else {
                                // All double quotes are stripped, so a string value "abc" is sent
                                // as abc, and quotes inside a value are removed too.
                                url.append(URLEncoder.encode(item.getValue().toString().replaceAll("\"", "")));
                            }
                            // A trailing "&" is left after the last pair.
                            url.append("&");
                        }
                    }

                    HttpConnect hc = new HttpConnect();
                    String result = hc.getRequest(url.toString());
                    if (TanTan.logEnable)
                        Log.v("acme_TanTan", result);
                    // Any non-empty body counts as delivered. getRequest returns an empty string
                    // on any failure, so the event stays in the array.
                    if (!TextUtils.isEmpty(result)) {
                        rawData.remove(i);
                        i--;
                    }
                }
            }

        // Storage is cleared first, then refilled with only the events that were not delivered. If
        // none remain, it is only cleared.
        if (rawData != null && rawData.length() > 0) {
            sharedPreferencesManager.clear();
            sharedPreferencesManager.saveRawReferrerArray(rawData);
        } else {
            sharedPreferencesManager.clear();
        }
        } catch (Exception e) {
            if (TanTan.logEnable)
                Log.v("acme_TanTan", e.getMessage());
            sharedPreferencesManager.clear();
            sharedPreferencesManager.saveRawReferrerArray(rawData);
            e.printStackTrace();
        }
    }

    /**
     * Replaces the last match of regex. (?s) lets "." span newlines, and the lookahead rejects any
     * match that has another match after it. For example, replaceLast("a,b,c", ",", ";") gives
     * "a,b;c".
     */
    public String replaceLast(String text, String regex, String replacement) {
        return text.replaceFirst("(?s)" + regex + "(?!.*?" + regex + ")", replacement);
    }
}
