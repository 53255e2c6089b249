package com.rennoria.sdk.core;

/**
 * The agent's switches. Reporting is on unless the agent is turned off.
 */
public class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    private volatile boolean mEnabled = true;

    private ConfigCenter() {
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
