package com.dravetra.tasksdk.http;

import com.dravetra.tasksdk.define.TaskEnvironment;

public class HttpCmd {
    /**
     * PRE and any other unlisted value get an empty base URL. A null env throws
     * NullPointerException.
     */
    public static String getBaseUrl(TaskEnvironment env) {
        switch (env) {
            case TEST:
                return "https://test.example/task-service";
            case PRODUCTION:
                return "https://api.example/task-service";
            default:
                return "";
        }
    }
}
