/*
 * Adds a list of HomeBannerBean.TopBannerBean as data to HomeHeaderBaseModel; the list starts
 * empty, not null, though setData can store null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;

public class ModuleTopBannerModel extends HomeHeaderBaseModel {

    private List<HomeBannerBean.TopBannerBean> data = new ArrayList<>();

    public List<HomeBannerBean.TopBannerBean> getData() {
        return data;
    }

    public void setData(List<HomeBannerBean.TopBannerBean> data) {
        this.data = data;
    }
}
