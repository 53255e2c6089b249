package com.rennoria.sdk.agent.business.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One custom span as it is reported. The lists are what travels; the maps index the same entries
 * by key so that Span can replace or remove them, and stay out of the report.
 */
public class SpanEventInfoBean {

    public String name;
    public String type;
    public boolean isCustom;
    public String uuid;
    /** Wall-clock start of a root span (TimeUtil.currentTime()). */
    public long spanStartTime;
    /** Offset from the root's start, in microseconds. */
    public long startTime;
    /** Microseconds. */
    public long duration;
    public boolean durationSetUp;
    /** -1 until set; Span reports an unset status as OK. */
    public int status = -1;
    public String statusCode;
    public List<MetricInfo> metricInfo;
    public List<DataInfo> dataInfo;
    public List<TagInfo> tagInfo;
    public List<SpanEventInfoBean> subSpan;

    public transient Map<String, MetricInfo> metricMap = new HashMap<>();
    public transient Map<String, DataInfo> dataMap = new HashMap<>();
    public transient Map<String, TagInfo> tagMap = new HashMap<>();

    public static class MetricInfo {
        public String key;
        public long value;
        public String unit;

        public MetricInfo(String key, long value, String unit) {
            this.key = key;
            this.value = value;
            this.unit = unit;
        }
    }

    public static class DataInfo {
        public String key;
        public String value;

        public DataInfo(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class TagInfo {
        public String key;
        public String value;

        public TagInfo(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
