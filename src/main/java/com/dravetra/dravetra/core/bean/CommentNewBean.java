/*
 * Models one product review: the author's nickname and head image, the text, pictures, ratings,
 * fit details such as height, body type and sizes, and a like count with the reader's like status.
 * Most fields have getters only; the setters cover likeCount, likeStatus and canClick, the values
 * a like tap changes in place on the shown review. commentPicList holds CommentPicList entries,
 * each carrying one picture URL.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommentNewBean {
    private String address;
    private String bodyType;
    /** Whether a tap on the review's "helpful" row is sent; ProductReviewActivity clears it while its request runs. */
    private boolean canClick = true;
    private List<CommentPicList> commentPicList;
    private int comments;
    private String content;
    private String headImage;
    private String height;
    private int id;
    /**
     * likeCount and likeStatus have setters, so a screen can update the count and the status
     * locally without reloading the review; both are 0 until filled.
     */
    private int likeCount;
    private int likeStatus;
    private String nickName;
    /**
     * Ratings and flags are plain ints, so an absent value reads as 0.
     */
    private int productRating;
    private int recommendFlag;
    private int score;
    private String sizePurchased;
    private String sizeTypicallyWear;
    private int trueToSizeFlag;
    /**
     * Kept as a string; any date parsing happens outside this class.
     */
    private String utcCreate;

    public String getAddress() {
        return address;
    }

    public String getBodyType() {
        return bodyType;
    }

    public List<CommentPicList> getCommentPicList() {
        return commentPicList;
    }

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public int getProductRating() {
        return productRating;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public int getScore() {
        return score;
    }

    public String getSizePurchased() {
        return sizePurchased;
    }

    public String getSizeTypicallyWear() {
        return sizeTypicallyWear;
    }

    public int getTrueToSizeFlag() {
        return trueToSizeFlag;
    }

    public String getUtcCreate() {
        return utcCreate;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public static class CommentPicList {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
