/*
 * Holds per-product figures tied to productId: a record id, five int values and two timestamps
 * stored as strings. The accessors come in a different order from the fields, but each field has
 * exactly one getter and one setter.
 */
package com.dravetra.dravetra.core.bean;

public class CommentStarBean {

    private long id;
    private long productId;

    /**
     * Each int defaults to 0 if it is never set, so a missing value and a real zero look the same.
     */
    private int recommend;
    private int trueToSize;
    private int productRating;
    private int comments;
    private int commentsWithPic;

    /**
     * utcCreate and utcModified are kept as raw text; nothing here parses them or checks their
     * format or time zone.
     */
    private String utcCreate;
    private String utcModified;

    public int getCommentsWithPic() {
        return commentsWithPic;
    }

    public void setCommentsWithPic(int commentsWithPic) {
        this.commentsWithPic = commentsWithPic;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUtcCreate() {
        return utcCreate;
    }

    public void setUtcCreate(String utcCreate) {
        this.utcCreate = utcCreate;
    }

    public String getUtcModified() {
        return utcModified;
    }

    public void setUtcModified(String utcModified) {
        this.utcModified = utcModified;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getProductRating() {
        return productRating;
    }

    public void setProductRating(int productRating) {
        this.productRating = productRating;
    }

    public int getTrueToSize() {
        return trueToSize;
    }

    public void setTrueToSize(int trueToSize) {
        this.trueToSize = trueToSize;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }
}
