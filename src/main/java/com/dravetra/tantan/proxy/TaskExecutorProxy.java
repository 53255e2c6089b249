package com.dravetra.tantan.proxy;

import android.content.Context;

import com.dravetra.tantan.chain.PackageParamsChain;
import com.dravetra.tantan.chain.PreExecuteChain;
import com.dravetra.tantan.chain.SaveParamsChain;
import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;

/**
 * Prepares the event before the real executor sends: PackageParamsChain fills the beans, then
 * SaveParamsChain stores the result, and only then is the wrapped executor called.
 */
public class TaskExecutorProxy implements TaskExecutor {
    private TaskExecutor taskExecutor;

    public TaskExecutorProxy(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void executeTask(TanTanParamBean commonParamBean, EventParamBean eventParamBean, int logType, Context globalContext) {
        PreExecuteChain packageParamsChain = new PackageParamsChain();
        PreExecuteChain saveParamsChain = new SaveParamsChain();
        packageParamsChain.setNext(saveParamsChain);
        packageParamsChain.handleRequest(commonParamBean, eventParamBean, logType, globalContext);
        taskExecutor.executeTask(commonParamBean, eventParamBean, logType, globalContext);
    }
}
