/*
 * Holds one community vote post for display: author, topic, text and times, like, collect and
 * comment counts with the current user's liked and collected state, and two products set against
 * each other with their images, ids, choice counts and rate strings. Every member is a plain field
 * with a getter and a setter. Nothing here is computed, checked or kept in step, so whatever fills
 * the object decides whether counts, totals and rates agree. Lists are held by reference and stay
 * null until set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityVoteBean {
    /**
     * Counts are plain ints that default to 0. A setter replaces the value, and nothing here adds
     * to, subtracts from or bounds them.
     */
    private int commentNum;
    private int likeNum;
    /**
     * Current user's state, kept apart from the counts: setting liked to true does not change
     * likeNum, so code that toggles it must update both.
     */
    private boolean liked;
    private boolean collected;
    private int collectNum;
    private String username;
    private String avatar;
    /**
     * Held by reference: getProductList hands back this same list, so a caller's changes to it
     * show through this object.
     */
    private List<CommunityProductBean> productList;
    /**
     * Kept apart from displayTime. Both are strings stored as given, with no parsing or formatting
     * here.
     */
    private String displayTimeLa;
    private String topicId;          //话题Id
    private String sort;
    private String status;
    private String topicName;
    private String topicIconImage;          //话题图片
    /**
     * Comment items use the nested bean of CommunityCommentParentBean, so they share that bean's
     * type.
     */
    private List<CommunityCommentParentBean.CommunityCommentBean> commentList;
    private String displayTime;
    private String content;
    /**
     * The fields from here to twoProductRate describe the vote's two sides, one and two. Each side
     * has a big and a small image, an id, a choice count and a rate.
     */
    private String oneProductBigImage;
    private String oneProductSmallImage;
    private String twoProductSmallImage;
    private String twoProductBigImage;
    private String oneProductId;
    private String twoProductId;
    private int oneChoiceNum;
    private int twoChoiceNum;
    /**
     * Stored on its own: nothing keeps choiceSum equal to oneChoiceNum plus twoChoiceNum. With
     * counts 3 and 5 it reads 8 only if it was set to 8.
     */
    private int choiceSum;
    /**
     * Stored as any string. Nothing here requires it to equal oneProductId or twoProductId, or to
     * be non-null.
     */
    private String choiceProductId;
    /**
     * Rates are strings, not numbers, and are not derived from the choice counts. They read back
     * exactly as set.
     */
    private String oneProductRate;
    private String twoProductRate;

    private String voteId;

    /**
     * Recommended entries reuse CommunityCabanaParentBean's nested bean, not this class.
     */
    private List<CommunityCabanaParentBean.CommunityCabanaBean> recommendVoteList;

    /**
     * Defaults to false until setShowFlag is called.
     */
    private boolean showFlag;

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<CommunityProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<CommunityProductBean> productList) {
        this.productList = productList;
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

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicIconImage() {
        return topicIconImage;
    }

    public void setTopicIconImage(String topicIconImage) {
        this.topicIconImage = topicIconImage;
    }

    public List<CommunityCommentParentBean.CommunityCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommunityCommentParentBean.CommunityCommentBean> commentList) {
        this.commentList = commentList;
    }

    public List<CommunityCabanaParentBean.CommunityCabanaBean> getRecommendVoteList() {
        return recommendVoteList;
    }

    public void setRecommendVoteList(List<CommunityCabanaParentBean.CommunityCabanaBean> recommendVoteList) {
        this.recommendVoteList = recommendVoteList;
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

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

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

    public int getOneChoiceNum() {
        return oneChoiceNum;
    }

    public void setOneChoiceNum(int oneChoiceNum) {
        this.oneChoiceNum = oneChoiceNum;
    }

    public int getTwoChoiceNum() {
        return twoChoiceNum;
    }

    public void setTwoChoiceNum(int twoChoiceNum) {
        this.twoChoiceNum = twoChoiceNum;
    }

    public int getChoiceSum() {
        return choiceSum;
    }

    public void setChoiceSum(int choiceSum) {
        this.choiceSum = choiceSum;
    }

    public String getChoiceProductId() {
        return choiceProductId;
    }

    public void setChoiceProductId(String choiceProductId) {
        this.choiceProductId = choiceProductId;
    }

    public String getOneProductRate() {
        return oneProductRate;
    }

    public void setOneProductRate(String oneProductRate) {
        this.oneProductRate = oneProductRate;
    }

    public String getTwoProductRate() {
        return twoProductRate;
    }

    public void setTwoProductRate(String twoProductRate) {
        this.twoProductRate = twoProductRate;
    }
}
