package com.rennoria.sdk.report;

import com.rennoria.sdk.agent.business.entity.SpanEventInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives finished root spans. Nothing in the agent names a destination for them, so they are
 * kept in memory until the reporter's user takes them.
 */
public class SpanReporter {

    private final List<SpanEventInfoBean> mReports = new ArrayList<>();

    public synchronized void send(SpanEventInfoBean spanInfo) {
        mReports.add(spanInfo);
    }

    /**
     * Returns the spans sent since the last call, oldest first, and forgets them.
     */
    public synchronized List<SpanEventInfoBean> takeReports() {
        List<SpanEventInfoBean> reports = new ArrayList<>(mReports);
        mReports.clear();
        return reports;
    }
}
