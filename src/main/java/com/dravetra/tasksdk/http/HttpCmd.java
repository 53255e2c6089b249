package com.dravetra.tasksdk.http;

import com.dravetra.tasksdk.define.TaskEnvironment;

public class HttpCmd {
    /**
     * PRE and any other unlisted value get an empty base URL. A null env throws
     * NullPointerException. The system properties "tasksdk.test.baseUrl" and
     * "tasksdk.production.baseUrl" replace TEST's and PRODUCTION's URL, so a server on 127.0.0.1
     * can stand in for them.
     */
    public static String getBaseUrl(TaskEnvironment env) {
        switch (env) {
            case TEST:
                return System.getProperty("tasksdk.test.baseUrl", "https://test.example/task-service");
            case PRODUCTION:
                return System.getProperty("tasksdk.production.baseUrl", "https://api.example/task-service");
            default:
                return "";
        }
    }
}
