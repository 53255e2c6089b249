/*
 * One comment photo: a picture URL and an integer sort value, both set through setters with no
 * getters.
 */
package com.dravetra.dravetra.core.bean;

public class AddReviewPhotoBean {
    private String picUrl;
    private int sort;

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
