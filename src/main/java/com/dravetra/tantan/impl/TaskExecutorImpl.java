/*
 * Schedules one send pass on TanTan's single-thread executor. The pass builds a FetchParamsChain
 * linked to a RealCallChain and starts it with the stored events, so each pass sends whatever
 * storage holds at the time it runs.
 */
package com.dravetra.tantan.impl;

import android.content.Context;

import com.dravetra.tantan.TanTan;
import com.dravetra.tantan.chain.ExecuteChain;
import com.dravetra.tantan.chain.FetchParamsChain;
import com.dravetra.tantan.chain.RealCallChain;
import com.dravetra.tantan.proxy.TaskExecutor;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.SharedPreferencesManager;
import com.dravetra.tantan.util.TanTanParamBean;

public class TaskExecutorImpl implements TaskExecutor {
    @Override
    public void executeTask(TanTanParamBean commonParamBean, EventParamBean eventParamBean, int logType, Context globalContext) {
        // The Thread is submitted only as a Runnable. The executor calls run() on its own worker,
        // and no separate thread is started.
        Thread task = new Thread() {
            @Override
            public void run() {
                super.run();
                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(globalContext);
                ExecuteChain packageParamsChain = new FetchParamsChain();
                ExecuteChain realCallChain = new RealCallChain();
                packageParamsChain.setNext(realCallChain);
                // null is passed because FetchParamsChain reads the event array from storage
                // instead of its argument.
                packageParamsChain.handleRequest(null, globalContext, sharedPreferencesManager);
            }
        };
        TanTan.getDefaultInstance(globalContext).getService().execute(task);
    }
}
