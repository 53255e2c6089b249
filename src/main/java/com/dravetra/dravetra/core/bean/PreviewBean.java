/*
 * A mutable preview record for a picture or a video, which Java serialization can write and read.
 */
package com.dravetra.dravetra.core.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * renaming a field breaks reading copies stored before the change.
 */
public class PreviewBean implements Serializable {
    private String picUrl;
    private int type;
    private String videoUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
