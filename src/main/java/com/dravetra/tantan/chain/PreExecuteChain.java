/*
 * A link in a chain that handles the event beans before they are stored. Each handler forwards the
 * possibly modified beans to getNext() itself.
 */
package com.dravetra.tantan.chain;

import android.content.Context;

import com.dravetra.tantan.util.EventParamBean;
import com.dravetra.tantan.util.TanTanParamBean;

public abstract class PreExecuteChain {
    private PreExecuteChain next;

    public void setNext(PreExecuteChain next) {
        this.next = next;
    }

    public PreExecuteChain getNext() {
        return next;
    }

    public abstract void handleRequest(TanTanParamBean commonParamBean, EventParamBean eventParamBean, int logType, Context context);
}
