/*
 * Records a timed tree of spans and reports it as one SpanEventInfoBean. A root comes from the
 * package-private constructor and takes a wall-clock start, an elapsed-time base and an
 * EventTracker entry. startChild hangs children under it; they share the root's counter, and each
 * child's bean goes into its parent's subSpan list. Metrics, data and tags are each kept twice: as
 * a list for output and as a map keyed by name for replacement and removal. Finishing ends the
 * span and all its descendants, and only a root then reports the whole tree. Every public method
 * locks the instance, and once the span is finished each one is ignored (startChild returns null).
 */
package com.rennoria.sdk.agent;

import android.os.SystemClock;
import android.text.TextUtils;

import com.rennoria.sdk.agent.business.entity.SpanEventInfoBean;
import com.rennoria.sdk.core.AgentContext;
import com.rennoria.sdk.core.ConfigCenter;
import com.rennoria.sdk.event.EventTracker;
import com.rennoria.sdk.logging.LogHolder;
import com.rennoria.sdk.logging.Logger2;
import com.rennoria.sdk.report.SpanReporter;
import com.rennoria.sdk.time.TimeUtil;
import com.rennoria.sdk.util.ValueValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class Span {

    private static Logger2 LOG = LogHolder.getLogger();
    private static final int MAX_ITEM_COUNT = 64; //对象内部属性元素上限
    private static final int MAX_UNIT_LENGTH = 256; //unit及span名称、类型入参长度上限
    private static final int MAX_KEY_LENGTH = 200; //key入参长度上限
    private static final int MAX_VALUE_LENGTH = 7000; //value入参长度上限
    private static final int MAX_SPAN_COUNT = 200; //同一根span下span的个数上限
    private static final int MAX_CHILD_COUNT = 50; //span下直接子span个数上限
    private static final int MAX_DEPTH = 10; //span的深度上限

    /**
     * Holds everything that is reported; a child's bean also sits in its parent's subSpan list, so
     * the root's report carries the whole tree.
     */
    private SpanEventInfoBean spanInfo;
    /**
     * Elapsed realtime at the start, in milliseconds multiplied by 1000, so durations and offsets
     * are in microsecond units with millisecond resolution.
     */
    private long startElapsed;
    private boolean finished = false;
    private boolean isChild = false;
    /**
     * Live child spans. The list is emptied and set to null when this span ends; startChild reads
     * it only after its finished check.
     */
    private List<Span> children;
    /**
     * The root of this tree, or this span itself when it is a root.
     */
    private Span rootSpan;
    /**
     * 0 for a root and parent depth plus 1 for a child; startChild assigns it.
     */
    private int depth = 0;
    /**
     * Read only on the root. It goes up once for each child created anywhere in the tree; the root
     * itself is not counted.
     */
    private volatile AtomicInteger spanCount;
    /**
     * Status value that endSpan treats as never set and replaces with SPAN_STATUS_OK.
     */
    private static final int STATUS_UNSET = -1;

    /**
     * Status values, stored in the bean as their integers by setStatus and finish(SpanStatus).
     */
    public static enum SpanStatus {
        SPAN_STATUS_UNKNOWN(0),
        SPAN_STATUS_OK(1),
        SPAN_STATUS_ERROR(2);

        private final int value;

        private SpanStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Unit suffixes; setMetric stores getValue(), so KBps is stored as "KB/s".
     */
    public static enum SpanMetricUnit {
        Bit("b"),
        Byte("B"),
        Kilobytes("KB"),
        Megabytes("MB"),
        Millisecond("ms"),
        Second("s"),
        Minute("m"),
        Hour("h"),
        Day("d"),
        Bitps("b/s"),
        Byteps("B/s"),
        KBps("KB/s"),
        MBps("MB/s");

        private final String value;

        private SpanMetricUnit(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }


    /**
     * Creates a root span; children come only from startChild.
     */
    Span(String spanName, String spanType) {
        this(spanName, spanType, false, null);
    }

    /**
     * Only a root gets a start time, an elapsed base and an EventTracker start here. For a child,
     * startChild fills in the timing after construction because it needs the parent's base.
     */
    private Span(String spanName, String spanType, boolean isChild, Span rootSpan) {
        this.spanCount = new AtomicInteger(0);
        this.children = new ArrayList();
        this.spanInfo = new SpanEventInfoBean();
        this.spanInfo.name = spanName;
        this.spanInfo.type = spanType;
        this.spanInfo.isCustom = true;
        // The id is a name-based UUID built from the text of the bean's hash code; the same id
        // later closes the EventTracker entry.
        this.spanInfo.uuid = UUID.nameUUIDFromBytes(String.valueOf(this.spanInfo.hashCode()).getBytes()).toString();
        if (!isChild) {
            this.spanInfo.spanStartTime = TimeUtil.currentTime();
            this.spanInfo.startTime = 0L;
            this.startElapsed = SystemClock.elapsedRealtime() * 1000L;
            this.depth = 0;
            EventTracker.getInstance().start(this.spanInfo.uuid, 17, "span");
        }

        this.isChild = isChild;
        // A child bumps the root's counter, which startChild checks against MAX_SPAN_COUNT.
        if(rootSpan != null){
            this.rootSpan = rootSpan;
            rootSpan.spanCount.incrementAndGet();
        } else {
            this.rootSpan = this;
        }

    }

    /**
     * Called only for a root after it ends. It returns silently when the agent is disabled or no
     * reporter exists, and the span is then not sent.
     */
    private synchronized void report() {
        if (this.spanInfo == null) {
            return;
        }

        if (!ConfigCenter.getInstance().isEnabled()) {
            return;
        }

        SpanReporter spanReporter = AgentContext.getInstance().getSpanReporter();
        if (spanReporter != null) {
            LOG.debug("send custom span : %s ", new Object[]{this.spanInfo.toString()});
            spanReporter.send(this.spanInfo);
        }
    }

    /**
     * Ends an unfinished span. For a root it closes the EventTracker entry, ends the subtree and
     * then reports. A child's data goes out later with its root's report.
     */
    public synchronized void finish() {
        if (this.finished) {
            return;
        }
        if (!this.isChild)
            EventTracker.getInstance().end(this.spanInfo.uuid, 17, "span");
        this.endSpan(this,true);
        if (!this.isChild)
            this.report();
    }

    /**
     * Ends span and then each descendant, depth-first. finished takes runOnThread, which every
     * call here passes as true. Duration is computed unless setDuration ran: a start base of
     * 1,000,000 and an end at 1,350 ms give 350,000. Children that are already finished are
     * skipped but still removed from the list.
     */
    private synchronized void endSpan(Span span, boolean runOnThread) {
        if (span != null && !span.finished) {

            span.finished = runOnThread;
            if (span.spanInfo != null) {
                if(!span.spanInfo.durationSetUp)
                    span.spanInfo.duration = SystemClock.elapsedRealtime() * 1000L - span.startElapsed;
                if (span.spanInfo.status == STATUS_UNSET) {
                    span.spanInfo.status = SpanStatus.SPAN_STATUS_OK.value;
                }
            }

            // Children are removed during the walk and the list is set to null, so a second end
            // has nothing to walk. Their beans stay in subSpan for the report.
            List<Span> childs = span.children;
            if (childs != null && childs.size() != 0) {
                Iterator iter = span.children.iterator();
                while (iter.hasNext()) {
                    Span child = (Span) iter.next();
                    child.endSpan(child, runOnThread);
                    iter.remove();
                }
                span.children = null;
            }
            return;
        }
    }

    /**
     * Like finish(), but the status is written first, so endSpan keeps it instead of defaulting to
     * OK. A null status leaves the span open.
     */
    public synchronized void finish(SpanStatus spanStatus) {
        if(this.spanInfo == null || this.finished || spanStatus == null){
            return;
        }
        this.spanInfo.status = spanStatus.getValue();
        if (!this.isChild)
            EventTracker.getInstance().end(this.spanInfo.uuid, 17, "span");
        this.endSpan(this,true);
        if (!this.isChild)
            this.report();

    }

    /**
     * Stores a metric with an empty unit.
     */
    public synchronized void setMetric(String s, long value) {
        if(this.finished)
            return;
        this.setMetric(s, value, "");
    }

    /**
     * A null unit is stored as empty.
     */
    public synchronized void setMetric(String s, long value, SpanMetricUnit unit) {
        if(this.finished)
            return;
        if(unit == null){
            this.setMetric(s, value , "");
        } else {
            this.setMetric(s, value, unit.getValue());
        }

    }

    /**
     * Adds or replaces a metric. An empty, whitespace-only or rejected key is dropped. A unit that
     * is unusable or longer than 256 chars is blanked, not truncated.
     */
    public synchronized void setMetric(String s, long value, String unit) {
        if(this.finished)
            return;

        if (TextUtils.isEmpty(s)) {
            return;
        }

        if (!ValueValidator.isValidKey(s)) {
            return;
        }
        if (TextUtils.isEmpty(s.trim())) {
            return;
        }

        if (unit == null || TextUtils.isEmpty(unit.trim()) || !ValueValidator.isValidText(unit)) {
            unit = "";
        }

        if (unit.length() > MAX_UNIT_LENGTH) {
            unit = "";
        }

        try{
            if(this.spanInfo == null)
                return;
            if (this.spanInfo.metricInfo == null) {
                this.spanInfo.metricInfo = new ArrayList();
            }

            // The cap is checked before the replacement, so once 64 metrics are held even an
            // update to an existing key is dropped.
            if (this.spanInfo.metricInfo.size() >= MAX_ITEM_COUNT) {
                LOG.debug("span setMetric set value length out 64!");
                return;
            }

            // Replacing removes the old object from the list and appends the new one, so with keys
            // a, b, c, setting a again gives the order b, c, a.
            if (this.spanInfo.metricMap.containsKey(s)) {
                this.spanInfo.metricInfo.remove(this.spanInfo.metricMap.get(s));
            }
            SpanEventInfoBean.MetricInfo metric = new SpanEventInfoBean.MetricInfo(s, value, unit);
            this.spanInfo.metricMap.put(s, metric);
            this.spanInfo.metricInfo.add(metric);
        } catch (Exception e){
            LOG.error("span setMetric error",e);
        }


    }

    /**
     * Deletes one data entry by key; keys longer than 200 chars are ignored. When the last entry
     * goes, the list becomes null, and setData creates it again.
     */
    public synchronized void removeData(String s) {

        if(this.finished)
            return;

        if (TextUtils.isEmpty(s) || s.length() > MAX_KEY_LENGTH) {
            return;
        }

        try{
            if (this.spanInfo == null || this.spanInfo.dataInfo == null) {
                return;
            }

            if (this.spanInfo.dataMap.size() == 0 || !this.spanInfo.dataMap.containsKey(s)) {
                return;
            }

            SpanEventInfoBean.DataInfo dataInfo = this.spanInfo.dataMap.get(s);
            this.spanInfo.dataInfo.remove(dataInfo);
            if (this.spanInfo.dataInfo.size() == 0) {
                this.spanInfo.dataInfo = null;
            }
            this.spanInfo.dataMap.remove(s);
        } catch (Exception e){
            LOG.error("span removeData error",e);
        }

    }

    /**
     * Same pattern as removeData, applied to metrics.
     */
    public synchronized void removeMetric(String s) {
        if(this.finished)
            return;

        if (TextUtils.isEmpty(s) || s.length() > MAX_KEY_LENGTH) {
            return;
        }

        try{
            if (this.spanInfo == null || this.spanInfo.metricInfo == null) {
                return;
            }

            if (this.spanInfo.metricMap.size() == 0 || !this.spanInfo.metricMap.containsKey(s)) {
                return;
            }

            SpanEventInfoBean.MetricInfo metricInfo = this.spanInfo.metricMap.get(s);
            this.spanInfo.metricInfo.remove(metricInfo);
            if (this.spanInfo.metricInfo.size() == 0) {
                this.spanInfo.metricInfo = null;
            }
            this.spanInfo.metricMap.remove(s);
        } catch (Exception e){
            LOG.error("span removeMetric error",e);
        }

    }

    /**
     * Same pattern as removeData, applied to tags.
     */
    public synchronized void removeTag(String s) {
        if(this.finished)
            return;

        if (TextUtils.isEmpty(s) || s.length() > MAX_KEY_LENGTH) {
            return;
        }

        try{
            if (this.spanInfo == null || this.spanInfo.tagInfo == null) {
                return;
            }

            if (this.spanInfo.tagMap.size() == 0 || !this.spanInfo.tagMap.containsKey(s)) {
                return;
            }

            SpanEventInfoBean.TagInfo tagInfo = this.spanInfo.tagMap.get(s);
            this.spanInfo.tagInfo.remove(tagInfo);
            if (this.spanInfo.tagInfo.size() == 0) {
                this.spanInfo.tagInfo = null;
            }

            this.spanInfo.tagMap.remove(s);
        } catch (Exception e){
            LOG.error("span removeTag error",e);
        }

    }

    /**
     * Adds or replaces a data entry with the same key rules and 64-entry cap as setMetric. An
     * empty value is ignored, so removing an entry needs removeData.
     */
    public synchronized void setData(String s, String value) {

        if(this.finished)
            return;

        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (!ValueValidator.isValidKey(s)) {
            return;
        }
        if (TextUtils.isEmpty(s.trim())) {
            return;
        }

        // Long values are cut to their first 7000 chars rather than rejected.
        if (value.length() > MAX_VALUE_LENGTH) {
            value = value.substring(0, MAX_VALUE_LENGTH);
        }

        try{
            if (this.spanInfo == null)
                return;
            if (this.spanInfo.dataInfo == null) {
                this.spanInfo.dataInfo = new ArrayList();
            }

            if (this.spanInfo.dataInfo.size() >= MAX_ITEM_COUNT) {
                LOG.debug("span setTag set value length out 64!");
                return;
            }

            if (this.spanInfo.dataMap.containsKey(s)) {
                this.spanInfo.dataInfo.remove(this.spanInfo.dataMap.get(s));
            }

            SpanEventInfoBean.DataInfo dataInfo = new SpanEventInfoBean.DataInfo(s, value);
            this.spanInfo.dataMap.put(s, dataInfo);
            this.spanInfo.dataInfo.add(dataInfo);
        } catch (Exception e){
            LOG.error("span setData error",e);
        }

    }

    /**
     * Overrides the measured duration. The flag makes endSpan keep d as given, with no unit
     * conversion.
     */
    public synchronized void setDuration(long d) {

        if(this.finished)
            return;

        if (this.spanInfo == null) {
            return;
        }
        this.spanInfo.duration = d;
        this.spanInfo.durationSetUp = true;
    }

    /**
     * finish() keeps this value, while finish(SpanStatus) overwrites it.
     */
    public synchronized void setStatus(SpanStatus spanStatus) {

        if(this.finished)
            return;

        if (this.spanInfo == null || spanStatus == null) {
            return;
        }
        this.spanInfo.status = spanStatus.getValue();
    }

    /**
     * Empty codes and codes longer than 7000 chars are rejected outright, whereas setData
     * truncates long values.
     */
    public synchronized void setStatusCode(String s) {
        if(this.finished)
            return;

        if (this.spanInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(s) || s.length() > MAX_VALUE_LENGTH) {
            return;
        }

        this.spanInfo.statusCode = s;
    }

    /**
     * Tag counterpart of setData, with the same key, value and 64-entry rules, kept in tagInfo and
     * tagMap.
     */
    public synchronized void setTag(String s, String value) {
        if(this.finished)
            return;

        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if(!ValueValidator.isValidKey(s)){
            return;
        }
        if (TextUtils.isEmpty(s.trim())) {
            return;
        }
        if (value.length() > MAX_VALUE_LENGTH) {
            value = value.substring(0, MAX_VALUE_LENGTH);
        }

        try{
            if (this.spanInfo == null)
                return;
            if (this.spanInfo.tagInfo == null) {
                this.spanInfo.tagInfo = new ArrayList();
            }

            if (this.spanInfo.tagInfo.size() >= MAX_ITEM_COUNT) {
                LOG.debug("span setTag set value length out 64!");
                return;
            }

            if (this.spanInfo.tagMap.containsKey(s)) {
                this.spanInfo.tagInfo.remove(this.spanInfo.tagMap.get(s));
            }

            SpanEventInfoBean.TagInfo tagInfo = new SpanEventInfoBean.TagInfo(s, value);
            this.spanInfo.tagMap.put(s, tagInfo);
            this.spanInfo.tagInfo.add(tagInfo);
        } catch (Exception e){
            LOG.error("span setTag error",e);
        }

    }

    /**
     * Returns null when this span is finished, when a name or type is empty, blank or fails
     * isValidText, or when a limit is hit. Names and types longer than 256 chars are truncated
     * instead.
     */
    public synchronized Span startChild(String spanName, String spanType) {
        if(this.finished)
            return null;
        if (TextUtils.isEmpty(spanName)) {
            return null;
        }
        if (TextUtils.isEmpty(spanType)) {
            return null;
        }
        if(!ValueValidator.isValidText(spanType)){
            return null;
        }
        if(!ValueValidator.isValidText(spanName)){
            return null;
        }
        if(TextUtils.isEmpty(spanType.trim())){
            return null;
        }
        if(TextUtils.isEmpty(spanName.trim())){
            return null;
        }

        if(spanName.length() > MAX_UNIT_LENGTH){
            spanName = spanName.substring(0,MAX_UNIT_LENGTH);
        }
        if(spanType.length() > MAX_UNIT_LENGTH){
            spanType = spanType.substring(0,MAX_UNIT_LENGTH);
        }

        // Root depth is 0, so children reach at most depth 10, eleven levels in all.
        if(this.depth >= MAX_DEPTH) {
            LOG.warn("this span level out 10 limit,return null");
            return null;
        }

        // Finished children stay in this list until this span ends, so they still count toward the
        // 50.
        if(this.children.size() >= MAX_CHILD_COUNT) {
            LOG.warn("this span child number out 50 limit,return null");
            return null;
        }

        // This total is shared across the tree: once 200 descendants have been created under the
        // root, no more are allowed.
        if(this.rootSpan.spanCount.get() >= MAX_SPAN_COUNT) {
            LOG.warn("sum span number out 200 limit,return null");
            return null;
        }

        if (this.spanInfo.subSpan == null) {
            this.spanInfo.subSpan = new ArrayList();
        }

        // The child's bean joins subSpan, so the root's report includes it.
        Span spanChild = new Span(spanName, spanType, true,this.rootSpan);
        this.spanInfo.subSpan.add(spanChild.spanInfo);
        this.children.add(spanChild);
        // The child's start time is an offset from the root's start, in the same units. With a
        // root base of 1,000,000, a child started at 1,250 ms gets 250,000, and a grandchild
        // started at 1,300 ms gets 250,000 + 50,000 = 300,000.
        spanChild.startElapsed = SystemClock.elapsedRealtime() * 1000L;
        spanChild.spanInfo.startTime = this.spanInfo.startTime + (spanChild.startElapsed - this.startElapsed);
        spanChild.depth = this.depth + 1;

        return spanChild;
    }
}
