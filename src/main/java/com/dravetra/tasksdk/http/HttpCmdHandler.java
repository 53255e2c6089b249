/*
 * Callback that HttpCmdManager's handler invokes with the request path and the JSON reply.
 */
package com.dravetra.tasksdk.http;

import com.google.gson.JsonObject;

public interface HttpCmdHandler {
    public void onResult(String path, JsonObject resObject);
}
