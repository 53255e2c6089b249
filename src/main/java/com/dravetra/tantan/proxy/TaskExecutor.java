package com.dravetra.tantan.proxy;

import android.content.Context;

import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;

/**
 * Runs one report: logType is 0 for user events and 1 for common events.
 */
public interface TaskExecutor {
    void executeTask(TanTanParamBean commonParamBean, EventParamBean eventParamBean, int logType, Context globalContext);
}
