/*
 * Eager singleton: one AgentContext is built when the class loads, so every getInstance caller
 * shares the same SpanReporter.
 */
package com.rennoria.sdk.core;

import com.rennoria.sdk.report.SpanReporter;

/**
 * Process-wide holder of the agent's parts.
 */
public class AgentContext {

    private static final AgentContext INSTANCE = new AgentContext();

    private final SpanReporter mSpanReporter = new SpanReporter();

    private AgentContext() {
    }

    public static AgentContext getInstance() {
        return INSTANCE;
    }

    public SpanReporter getSpanReporter() {
        return mSpanReporter;
    }
}
