/*
 * Pairs one HomeBigPicBean with an int position on top of HomeHeaderBaseModel; data starts null
 * and position starts at 0 until set.
 */
package com.dravetra.dravetra.core.bean;

public class ModuleBigPicModel extends HomeHeaderBaseModel {

    private HomeBigPicBean data;
    private int position;


    public HomeBigPicBean getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setData(HomeBigPicBean data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
