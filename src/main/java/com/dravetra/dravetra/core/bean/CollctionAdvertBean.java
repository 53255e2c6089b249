/*
 * Describes one advert placed among a collection's pages: its id, the collection id, an image, a
 * link, a status and its page placement, all held as text.
 */
package com.dravetra.dravetra.core.bean;

public class CollctionAdvertBean {
    /**
     * status is text, so it is tested with equals("1") rather than read as a number or boolean.
     */
    private String status;//1表示当前广告展示
    /**
     * pageIndex and pageNum are text, so parse them before comparing. As strings, "10" sorts
     * before "9".
     */
    private String pageIndex;//广告当前所在位置
    private String jumpUrl;
    private String collectId;
    private String pageNum;//一共显示的页数
    private String imageUrl;
    private String adId;

    public String getAdId() {
        return adId;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getStatus() {
        return status;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
