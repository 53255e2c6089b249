/*
 * Adds one HomeNewInBean as data to HomeHeaderBaseModel; data is null until it is set.
 */
package com.dravetra.dravetra.core.bean;

public class ModuleNewInModel extends HomeHeaderBaseModel {

    private HomeNewInBean data;

    public HomeNewInBean getData() {
        return data;
    }

    public void setData(HomeNewInBean data) {
        this.data = data;
    }

}
