/*
 * A link in a chain that passes the stored event array along. Each handler decides for itself
 * whether to call getNext().
 */
package com.dravetra.tantan.chain;

import android.content.Context;

import com.dravetra.tantan.util.SharedPreferencesManager;

import org.json.JSONArray;

public abstract class ExecuteChain {
    private ExecuteChain next;

    public void setNext(ExecuteChain next) {
        this.next = next;
    }

    public ExecuteChain getNext() {
        return next;
    }

    public abstract void handleRequest(JSONArray rawData, Context context, SharedPreferencesManager sharedPreferencesManager);
}
