/*
 * Holds an ArrayList of HomeBigPicBean as data, unlike ModuleBigPicModel, which holds a single
 * one; the list starts empty until it is replaced.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class ModuleSmallBannerModel extends HomeHeaderBaseModel{

    private ArrayList<HomeBigPicBean> data = new ArrayList<>();

    public ArrayList<HomeBigPicBean> getData() {
        return data;
    }

    public void setData(ArrayList<HomeBigPicBean> data) {
        this.data = data;
    }
}
