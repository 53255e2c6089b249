/*
 * Three environments; HttpCmd.getBaseUrl gives PRE an empty base URL.
 */
package com.dravetra.tasksdk.define;

public enum TaskEnvironment {
    TEST,
    PRE,
    PRODUCTION
}
