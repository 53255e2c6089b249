package com.dravetra.tasksdk.http;

import com.dravetra.tasksdk.define.TaskEnvironment;

public class HttpCmd {
    /**
     * PRE and any other unlisted value get an empty base URL. A null env throws
     * NullPointerException. The system property "tasksdk.test.baseUrl" replaces TEST's URL, so a
     * test server on 127.0.0.1 can stand in for it.
     */
    public static String getBaseUrl(TaskEnvironment env) {
        switch (env) {
            case TEST:
                return System.getProperty("tasksdk.test.baseUrl", "https://test.example/task-service");
            case PRODUCTION:
                return "https://api.example/task-service";
            default:
                return "";
        }
    }
}
