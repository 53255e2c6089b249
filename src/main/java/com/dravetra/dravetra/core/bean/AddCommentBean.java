/*
 * Carries the values of a new product comment: product id, score, text, size and body details,
 * address, a token and the attached photos, each given through a setter; the class has no getters.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AddCommentBean {
    private String address;
    private String bodyType;
    /**
     * Photos as AddReviewPhotoBean items, each holding a picture URL and an integer sort value.
     */
    private List<AddReviewPhotoBean> commentPicDoList;
    private String content;
    private String height;
    private String productId;
    /**
     * Score and height are plain strings, so no number format or range is checked here.
     */
    private String score;
    private String size;
    private String sizePurchased;
    private String sizeTypicallyWear;
    private String token;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setCommentPicDoList(List<AddReviewPhotoBean> commentPicDoList) {
        this.commentPicDoList = commentPicDoList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizePurchased(String sizePurchased) {
        this.sizePurchased = sizePurchased;
    }

    public void setSizeTypicallyWear(String sizeTypicallyWear) {
        this.sizeTypicallyWear = sizeTypicallyWear;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
