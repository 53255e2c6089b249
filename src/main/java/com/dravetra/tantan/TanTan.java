/*
 * Entry point for reporting analytics events. A single shared instance holds the application
 * context, a one-thread executor and a public log flag. Each report method tags its call with
 * logType 0 or 1 and passes the beans to a new TaskExecutorProxy that wraps a TaskExecutorImpl.
 * Reporting reads globalContext, which is set only by the first getDefaultInstance call, so that
 * call must come first.
 */
package com.dravetra.tantan;

import android.app.Activity;
import android.content.Context;

import com.dravetra.tantan.impl.TaskExecutorImpl;
import com.dravetra.tantan.proxy.TaskExecutor;
import com.dravetra.tantan.proxy.TaskExecutorProxy;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TanTan {

    private static TanTan defaultInstance;
    private static ThreadPoolExecutor service;
    private static Context globalContext;
    public static boolean logEnable;

    /**
     * Only the first call creates the instance and stores a context; later calls ignore their
     * argument. The method is synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized TanTan getDefaultInstance(Context mContext) {
        if (defaultInstance == null) {
            defaultInstance = new TanTan();
            // The static field keeps the application context rather than whichever Activity was
            // passed in.
            globalContext = mContext.getApplicationContext();
            init();
        }

        return defaultInstance;
    }

    private static void init() {
        if (service == null) {
            // One core thread, one maximum thread and an unbounded queue mean submitted tasks run
            // one at a time, in the order they were submitted, and are never rejected for lack of
            // space.
            service = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
    }

    public void setLogEnable() {
        logEnable = true;
    }

    public ThreadPoolExecutor getService() {
        return service;
    }


    public void reportUserEvent(TanTanParamBean userParamBean, EventParamBean
            eventParamBean) {
        commonEvent(userParamBean, eventParamBean, 0);
    }

    public void reportCommonEvent(TanTanParamBean commonParamBean, EventParamBean
            eventParamBean) {
        commonEvent(commonParamBean, eventParamBean, 1);
    }

    /**
     * A new executor and proxy are built for every report. logType 0 marks a user event and 1
     * marks a common event.
     */
    private void commonEvent(TanTanParamBean commonParamBean, EventParamBean eventParamBean, int logType) {
        TaskExecutor impl = new TaskExecutorImpl();
        TaskExecutorProxy taskExecutorProxy = new TaskExecutorProxy(impl);
        taskExecutorProxy.executeTask(commonParamBean, eventParamBean, logType, globalContext);
    }

    public void reportActivityStart(Activity activity) {

    }

    public void reportActivityStop(Activity activity) {

    }
}
