/*
 * Holds one product review: ids, score and fit flags, reviewer details, review text, timestamps
 * kept as strings and a list of attached pictures. It also holds two view-state flags, canClick
 * and expand. CommentListResponse carries one of these as its firstComment. Each accessor reads or
 * writes its field directly without checks.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommentResponse {

    /**
     * id : 1
     * approveId : 1
     * userId : 1
     * productId : 1
     * productUnitId : 1
     * score : 1
     * size : XS
     * height : 169-175cm
     * bodyType : XS
     * likeCount : 0
     * likeStatus : 1
     * comments : 0
     * content : The quality of shemise is very good, and will buy it next time.
     * status : 0
     */

    private long id;
    private long approveId;
    private long userId;
    private long productId;
    private long productUnitId;
    private int score;
    private String size;
    private String height;
    private String bodyType;
    /**
     * likeCount and likeStatus are independent; setting one never changes the other, so a like
     * toggle must update both.
     */
    private int likeCount;
    private int likeStatus;
    private int comments;
    private String content;
    /**
     * Timestamps here, like utcModified and approveGmtTime, are plain strings; nothing in this
     * class parses them or checks their format.
     */
    private String utcCreate;
    private int status;
    private String address;
    private String nickName;
    private String headImage;
    private String utcModified;
    /**
     * Kept apart from score; both are ints with no range check.
     */
    private int productRating;
    // Normal(1); Large(2); Too large(3); Small (4); Too small (5)
    private int trueToSizeFlag;
    // Useful review (1) Recommended flag
    private int usefulreviewFlag;
    // Would recommend (4 / 5)
    private int recommendFlag;
    /**
     * sizePurchased sits beside size as a separate string, and nothing here links the two.
     */
    private String sizePurchased;
    private String sizeTypicallyWear;
    private String age;
    /**
     * Null until set, so callers must check it before reading pictures.
     */
    private List<CommentPicList> commentPicList;


    private String approveGmtTime;

    /**
     * Starts true, unlike expand, which starts false, so a newly built review is clickable and
     * collapsed.
     */
    private boolean canClick = true;

    // whether to show the comment content, the default is not
    private boolean expand;

    public String getApproveGmtTime() {
        return approveGmtTime;
    }

    public void setApproveGmtTime(String approveGmtTime) {
        this.approveGmtTime = approveGmtTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getApproveId() {
        return approveId;
    }

    public void setApproveId(long approveId) {
        this.approveId = approveId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductUnitId() {
        return productUnitId;
    }

    public void setProductUnitId(long productUnitId) {
        this.productUnitId = productUnitId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /**
     * Writes only likeStatus; likeCount is left as it was.
     */
    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getProductRating() {
        return productRating;
    }

    public void setProductRating(int productRating) {
        this.productRating = productRating;
    }

    public int getTrueToSizeFlag() {
        return trueToSizeFlag;
    }

    public void setTrueToSizeFlag(int trueToSizeFlag) {
        this.trueToSizeFlag = trueToSizeFlag;
    }

    public int getUsefulreviewFlag() {
        return usefulreviewFlag;
    }

    public void setUsefulreviewFlag(int usefulreviewFlag) {
        this.usefulreviewFlag = usefulreviewFlag;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public String getSizePurchased() {
        return sizePurchased;
    }

    public void setSizePurchased(String sizePurchased) {
        this.sizePurchased = sizePurchased;
    }

    public String getSizeTypicallyWear() {
        return sizeTypicallyWear;
    }

    public void setSizeTypicallyWear(String sizeTypicallyWear) {
        this.sizeTypicallyWear = sizeTypicallyWear;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returns the stored list or null; when it is not null, changes made through it affect this
     * bean.
     */
    public List<CommentPicList> getCommentPicList() {
        return commentPicList;
    }

    public void setCommentPicList(List<CommentPicList> commentPicList) {
        this.commentPicList = commentPicList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * CommentResponse; building one directly needs an outer instance, as in review.new
     * CommentPicList().
     */
    public class CommentPicList {
        private long id;
        private long commentId;
        private String picUrl;
        /**
         * Nothing in this class orders commentPicList by this value; any ordering by sort is up to
         * callers.
         */
        private int sort;
        private int status;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getCommentId() {
            return commentId;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
