/*
 * Holds one vote entry set against two products. Each side has an id, a small image and a big
 * image, and the entry also has shared text, a topic id, a display time, flags, a sort key and a
 * status. Every field is a String, including the ids and flags, so the bean does no parsing and
 * any comparison or conversion happens outside it.
 */
package com.dravetra.dravetra.core.bean;

public class CommunityHomeVoteBean {

    private String active;
    private String content;
    /**
     * displayTimeLa is kept as given; nothing here parses it as a time or applies a zone.
     */
    private String displayTimeLa;
    /**
     * The two sides come in matching triples, oneProduct and twoProduct, and each field has its
     * own accessor, so swapping the sides means swapping all three pairs.
     */
    private String oneProductBigImage;
    private String oneProductId;
    private String oneProductSmallImage;
    /**
     * recommendFlag and active are Strings, not booleans, so "0", "false" and an empty string are
     * all non-null values; whether a flag is on must be decided by comparing the text.
     */
    private String recommendFlag;
    private String remark;
    /**
     * sort is text: compared as strings, "10" sorts before "9", and Integer.parseInt throws
     * NumberFormatException on null or non-digit values.
     */
    private String sort;
    private String status;
    private String topicId;
    private String twoProductBigImage;
    private String twoProductId;
    private String twoProductSmallImage;
    private String voteId;

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getOneProductId() {
        return oneProductId;
    }

    public void setOneProductId(String oneProductId) {
        this.oneProductId = oneProductId;
    }

    public String getTwoProductId() {
        return twoProductId;
    }

    public void setTwoProductId(String twoProductId) {
        this.twoProductId = twoProductId;
    }

    public String getOneProductSmallImage() {
        return oneProductSmallImage;
    }

    public void setOneProductSmallImage(String oneProductSmallImage) {
        this.oneProductSmallImage = oneProductSmallImage;
    }

    public String getOneProductBigImage() {
        return oneProductBigImage;
    }

    public void setOneProductBigImage(String oneProductBigImage) {
        this.oneProductBigImage = oneProductBigImage;
    }

    public String getTwoProductSmallImage() {
        return twoProductSmallImage;
    }

    public void setTwoProductSmallImage(String twoProductSmallImage) {
        this.twoProductSmallImage = twoProductSmallImage;
    }

    public String getTwoProductBigImage() {
        return twoProductBigImage;
    }

    public void setTwoProductBigImage(String twoProductBigImage) {
        this.twoProductBigImage = twoProductBigImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisplayTimeLa() {
        return displayTimeLa;
    }

    public void setDisplayTimeLa(String displayTimeLa) {
        this.displayTimeLa = displayTimeLa;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
