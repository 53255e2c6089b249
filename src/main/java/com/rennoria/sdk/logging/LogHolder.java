/*
 * One shared Logger2 tagged "RennoriaAgent", created when the class loads, serves every caller.
 */
package com.rennoria.sdk.logging;

/**
 * Gives the agent's logger.
 */
public class LogHolder {

    private static final Logger2 LOGGER = new Logger2("RennoriaAgent");

    public static Logger2 getLogger() {
        return LOGGER;
    }
}
