/*
 * Models the detail of one community post: its text, address, display time, images in two lists
 * (imageUrlList and originalImageUrlList), counts and flags for likes and collects, comments,
 * linked products, recommended posts, its topic and its author. All fields are getter-only, and
 * lists come back as stored, so changes made to a returned list show in this object.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityCabanaDetailBean {
    private String address;
    private int collectNum;
    private boolean collected;
    private List<CommunityCommentParentBean.CommunityCommentBean> commentList;
    private int commentNum;
    private String content;
    private String displayTime;
    private List<CommunityImageUrlBean> imageUrlList;
    /**
     * likeNum and liked, like collectNum and collected, are separate values; nothing here keeps a
     * count in step with its flag.
     */
    private int likeNum;
    private boolean liked;
    private List<CommunityImageUrlBean> originalImageUrlList;
    private List<CommunityProductBean> productList;
    /**
     * Recommended posts reuse the list-entry type CommunityCabanaBean rather than this detail
     * type.
     */
    private List<CommunityCabanaParentBean.CommunityCabanaBean> recommend;
    private CommunityTopicParentBean.CommunityTopicBean topic;
    private CommunityUserParentBean.CommunityUserBean user;

    public String getAddress() {
        return address;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public List<CommunityCommentParentBean.CommunityCommentBean> getCommentList() {
        return commentList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public List<CommunityImageUrlBean> getImageUrlList() {
        return imageUrlList;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public List<CommunityImageUrlBean> getOriginalImageUrlList() {
        return originalImageUrlList;
    }

    public List<CommunityProductBean> getProductList() {
        return productList;
    }

    public List<CommunityCabanaParentBean.CommunityCabanaBean> getRecommend() {
        return recommend;
    }

    public CommunityTopicParentBean.CommunityTopicBean getTopic() {
        return topic;
    }

    public CommunityUserParentBean.CommunityUserBean getUser() {
        return user;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isLiked() {
        return liked;
    }
}
