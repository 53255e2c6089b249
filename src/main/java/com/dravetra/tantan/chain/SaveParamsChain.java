/*
 * Serializes the filled bean to JSON with Gson, passes the text to
 * SharedPreferencesManager.saveRawReferrer, then forwards the unchanged beans to the next step.
 */
package com.dravetra.tantan.chain;

import android.content.Context;

import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.SharedPreferencesManager;
import com.dravetra.tantan.util.TanTanParamBean;
import com.google.gson.Gson;

public class SaveParamsChain extends PreExecuteChain {

    @Override
    public void handleRequest(TanTanParamBean commonParamBean, EventParamBean eventParamBean, int logType, Context context) {
        // A new manager is created from the given context on each call.
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
        Gson gson = new Gson();
        String referrer = gson.toJson(commonParamBean);
        sharedPreferencesManager.saveRawReferrer(referrer);
        if (getNext() != null) {
            getNext().handleRequest(commonParamBean, eventParamBean, logType, context);
        }
    }
}
