/*
 * Adds a list of HomeBannerBean.BannerTopBean as data to HomeHeaderBaseModel; the list starts
 * empty rather than null, but setData may replace it with null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;

public class ModuleBannerModel extends HomeHeaderBaseModel {

    private List<HomeBannerBean.BannerTopBean> data = new ArrayList<>();

    public List<HomeBannerBean.BannerTopBean> getData() {
        return data;
    }

    public void setData(List<HomeBannerBean.BannerTopBean> data) {
        this.data = data;
    }
}
