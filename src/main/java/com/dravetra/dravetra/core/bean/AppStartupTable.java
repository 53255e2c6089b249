package com.dravetra.dravetra.core.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * The cached start-up (splash) ad. The ObjectBox model (AppStartupTable_, AppStartupTableCursor,
 * MyObjectBox) stores the id and the ten String properties from endDatetime to langCode; the
 * fields marked Transient come with the server response and are not part of that model. DataManager
 * keeps the ten and those fields in its greenDAO table (AppStartupTableDao), which reads them back
 * through the setters.
 */
@Entity
public class AppStartupTable {
    /**
     * Public so the cursor can write the assigned id back; it stays 0 until the first put.
     */
    @Id
    public long id;
    private String endDatetime;
    private String imageSrc;
    private String linkUrl;
    private String name;
    private String startDatetime;
    /**
     * Display time in seconds, as text.
     */
    private String time;
    private String videoSrc;
    private String siteId;
    private String currency;
    private String langCode;
    @Transient
    private String imageUrl;
    /**
     * Start and end of the display window, formatted yyyy-MM-dd HH:mm:ss.
     */
    @Transient
    private String startTime;
    @Transient
    private String endTime;
    /**
     * 1 means the ad is shown.
     */
    @Transient
    private int status;
    @Transient
    private String gmtModified;

    public String getCurrency() {
        return currency;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }
}
