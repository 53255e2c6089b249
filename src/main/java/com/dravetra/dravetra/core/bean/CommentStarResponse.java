/*
 * Holds one product's review statistics as plain mutable fields: comment counts, two float
 * ratings, recommend and true-to-size counters, two ids and two timestamp strings. Callers fill it
 * through the setters and read it back through the getters. No method checks or derives anything,
 * so values come out exactly as they were stored.
 */
package com.dravetra.dravetra.core.bean;

/**
 * description:return res
 **/
public class CommentStarResponse {
    /**
     * comments and commentsWithPic are stored independently, so nothing keeps commentsWithPic at
     * or below comments; both start at 0 when never set.
     */
    private int comments;
    private int commentsWithPic;
    private long id;
    /**
     * Both ratings are float and default to 0.0f, so an unset rating reads the same as a real
     * zero.
     */
    private float newProductRating;
    private long productId;
    private float productRating;
    private int recommend;
    private int trueToSize;
    /**
     * The timestamps are kept as raw strings with no parsing, so their format is whatever the
     * caller set, and they are null when unset.
     */
    private String utcCreate;
    private String utcModified;

    public int getComments() {
        return comments;
    }

    public int getCommentsWithPic() {
        return commentsWithPic;
    }

    public long getId() {
        return id;
    }

    public float getNewProductRating() {
        return newProductRating;
    }

    public long getProductId() {
        return productId;
    }

    public float getProductRating() {
        return productRating;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getTrueToSize() {
        return trueToSize;
    }

    public String getUtcCreate() {
        return utcCreate;
    }

    public String getUtcModified() {
        return utcModified;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCommentsWithPic(int commentsWithPic) {
        this.commentsWithPic = commentsWithPic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNewProductRating(float newProductRating) {
        this.newProductRating = newProductRating;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductRating(float productRating) {
        this.productRating = productRating;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setTrueToSize(int trueToSize) {
        this.trueToSize = trueToSize;
    }

    public void setUtcCreate(String utcCreate) {
        this.utcCreate = utcCreate;
    }

    public void setUtcModified(String utcModified) {
        this.utcModified = utcModified;
    }
}
