/*
 * Starts one HttpClientThread per call and returns at once, reading the base URL from
 * Env.environment at the moment of sending.
 */
package com.dravetra.tasksdk.http;

import android.os.Handler;

import com.dravetra.tasksdk.common.Env;
import com.google.gson.JsonObject;

public class HttpClient {
    public void send(int method, String path, JsonObject params, Handler handler, String requestTag) {

        new HttpClientThread(method, HttpCmd.getBaseUrl(Env.environment), path, params, handler, requestTag).start();
    }
}
