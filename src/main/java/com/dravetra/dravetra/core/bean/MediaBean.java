/*
 * Holds one media item as six strings, each with a plain getter and setter and no checks.
 * MixMatchResponse.Commodities keeps a list of these.
 */
package com.dravetra.dravetra.core.bean;

public class MediaBean {
    /**
     * coverImage : String  视频概面图
     * mediaId : String
     * sort : String
     * src : String
     * type : String
     * uniqueCode : String
     */

    private String coverImage;
    private String mediaId;
    /**
     * Kept as a String, so sorting by it compares text: 10 comes before 9 unless the value is
     * parsed to a number first.
     */
    private String sort;
    private String src;
    private String type;
    private String uniqueCode;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
