/*
 * Carries three playback measures as plain fields: watched duration, total duration and a
 * watch-to-end marker. Durations are longs with no unit fixed here. watch_to_end is an int rather
 * than a boolean, so any integer can be stored, and all three start at 0.
 */
package com.dravetra.dravetra.core.bean;

/**
 * 商详视频播放相关埋点
 */
public class ProductDetailVideoPlayTimeBean {

    /**
     * 视频播放时长
     */
    private long watch_duration;

    /**
     * 视频总时长
     */
    private long video_duration;

    /**
     * 是否看完视频
     */
    private int watch_to_end;

    public long getVideo_duration() {
        return video_duration;
    }

    public long getWatch_duration() {
        return watch_duration;
    }

    public int getWatch_to_end() {
        return watch_to_end;
    }

    public void setVideo_duration(long video_duration) {
        this.video_duration = video_duration;
    }

    public void setWatch_duration(long watch_duration) {
        this.watch_duration = watch_duration;
    }

    public void setWatch_to_end(int watch_to_end) {
        this.watch_to_end = watch_to_end;
    }
}
