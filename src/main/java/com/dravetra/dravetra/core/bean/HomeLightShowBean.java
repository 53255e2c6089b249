/*
 * Wraps a list of HomeModuleBean.ElementListBean entries that is null until setShowList is called;
 * the getter returns the stored list itself.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HomeLightShowBean {
    private List<HomeModuleBean.ElementListBean> showList;

    public List<HomeModuleBean.ElementListBean> getShowList() {
        return showList;
    }

    public void setShowList(List<HomeModuleBean.ElementListBean> showList) {
        this.showList = showList;
    }
}
