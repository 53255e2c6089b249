package com.rennoria.sdk.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rennoria.sdk.agent.business.entity.SpanEventInfoBean;
import com.rennoria.sdk.core.AgentContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SpanTest {

    @Before
    public void clearReports() {
        AgentContext.getInstance().getSpanReporter().takeReports();
    }

    @Test
    public void finishedRootReachesReporterWithWhatWasSet() {
        Span root = new Span("checkout", "page");
        root.setTag("site", "us");
        root.setMetric("items", 3, Span.SpanMetricUnit.Byte);
        root.setData("cart", "42");
        Span child = root.startChild("load", "http");
        child.setStatus(Span.SpanStatus.SPAN_STATUS_ERROR);
        ShadowSystemClock.advanceBy(Duration.ofMillis(5));
        root.finish();
        root.setTag("late", "x");

        List<SpanEventInfoBean> reports = AgentContext.getInstance().getSpanReporter().takeReports();
        assertEquals(1, reports.size());
        SpanEventInfoBean bean = reports.get(0);
        assertEquals("checkout", bean.name);
        assertEquals("page", bean.type);
        assertEquals(1, bean.tagInfo.size());
        assertEquals("us", bean.tagInfo.get(0).value);
        assertEquals("B", bean.metricInfo.get(0).unit);
        assertEquals(3, bean.metricInfo.get(0).value);
        assertEquals("42", bean.dataInfo.get(0).value);
        assertEquals(Span.SpanStatus.SPAN_STATUS_OK.getValue(), bean.status);
        assertEquals(5000, bean.duration);
        SpanEventInfoBean childBean = bean.subSpan.get(0);
        assertEquals("load", childBean.name);
        assertEquals(Span.SpanStatus.SPAN_STATUS_ERROR.getValue(), childBean.status);
        assertEquals(5000, childBean.duration);
    }

    @Test
    public void invalidKeysAndTextsAreRefused() {
        Span root = new Span("root", "page");
        String longKey = new String(new char[201]).replace('\0', 'k');
        root.setTag(longKey, "v");
        root.setTag("bad\nkey", "v");
        root.setData("bad\tkey", "v");
        root.setMetric("bad\u0000key", 1);
        root.setTag("   ", "v");
        assertNull(root.startChild("bad\nname", "http"));
        assertNull(root.startChild("name", "bad\ttype"));
        root.setMetric("ok", 1, "bad\nunit");
        root.finish();

        SpanEventInfoBean bean = AgentContext.getInstance().getSpanReporter().takeReports().get(0);
        assertNull(bean.tagInfo);
        assertNull(bean.dataInfo);
        assertNull(bean.subSpan);
        assertEquals(1, bean.metricInfo.size());
        assertEquals("ok", bean.metricInfo.get(0).key);
        assertTrue(bean.metricInfo.get(0).unit.isEmpty());
    }
}
