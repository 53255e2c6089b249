/*
 * Combines the display fields of a media entry with playback state: a paused flag and a reference
 * to a HotMediaControlVideo player. All state comes through setters, so isPause starts false and
 * videoPlayer starts null until assigned.
 */
package com.dravetra.dravetra.core.bean;

import com.dravetra.dravetra.core.widget.HotMediaControlVideo;

public class HotMediaVideoBean {

    private String coverImage;
    private String modelCode;
    private HotMediaBean.ModelMapBean modelMap;
    private String mpdSrc;
    /**
     * Boxed Integer, so it is null when unset, unlike type, which reads 0.
     */
    private Integer sort;
    private String src;
    private int type;
    /**
     * The field is named isPause but its accessors are isPause and setPause, so JavaBeans
     * introspection reports a property called pause.
     */
    private boolean isPause;
    /**
     * Holds a reference to the player, not a copy, so every holder of this bean works with the
     * same widget object.
     */
    private HotMediaControlVideo videoPlayer;

    public String getCoverImage() {
        return coverImage;
    }

    public String getModelCode() {
        return modelCode;
    }

    public HotMediaBean.ModelMapBean getModelMap() {
        return modelMap;
    }

    public String getMpdSrc() {
        return mpdSrc;
    }

    public Integer getSort() {
        return sort;
    }

    public String getSrc() {
        return src;
    }

    public int getType() {
        return type;
    }

    public boolean isPause() {
        return isPause;
    }

    public HotMediaControlVideo getVideoPlayer() {
        return videoPlayer;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelMap(HotMediaBean.ModelMapBean modelMap) {
        this.modelMap = modelMap;
    }

    public void setMpdSrc(String mpdSrc) {
        this.mpdSrc = mpdSrc;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoPlayer(HotMediaControlVideo videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
