/*
 * Groups four separate lists of TagBean, each with a plain getter and setter. A list that is never
 * set stays null rather than empty, so callers must check before iterating.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AddReviewTagParentBean {

    /**
     * Each getter returns the stored list itself, not a copy, so changes made through it show up
     * in this object.
     */
    private List<TagBean> bodyTypeList;
    private List<TagBean> sizeList;
    private List<TagBean> wearList;
    private List<TagBean> purchasedList;

    public List<TagBean> getBodyTypeList() {
        return bodyTypeList;
    }

    public void setBodyTypeList(List<TagBean> bodyTypeList) {
        this.bodyTypeList = bodyTypeList;
    }

    public List<TagBean> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<TagBean> sizeList) {
        this.sizeList = sizeList;
    }

    public List<TagBean> getWearList() {
        return wearList;
    }

    public void setWearList(List<TagBean> wearList) {
        this.wearList = wearList;
    }

    public List<TagBean> getPurchasedList() {
        return purchasedList;
    }

    public void setPurchasedList(List<TagBean> purchasedList) {
        this.purchasedList = purchasedList;
    }
}
