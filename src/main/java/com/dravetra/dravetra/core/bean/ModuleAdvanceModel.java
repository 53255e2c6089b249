/*
 * Adds one HomeBigPicBean as data to HomeHeaderBaseModel; data stays null until set.
 */
package com.dravetra.dravetra.core.bean;

public class ModuleAdvanceModel extends HomeHeaderBaseModel {

    private HomeBigPicBean data;

    public HomeBigPicBean getData() {
        return data;
    }

    public void setData(HomeBigPicBean data) {
        this.data = data;
    }
}
