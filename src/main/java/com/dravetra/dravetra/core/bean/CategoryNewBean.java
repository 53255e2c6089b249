/*
 * One category module with an id, a name and its tabs. Each CategoryTabBean in tabList also
 * carries categoryModuleId, and nothing here keeps the two values equal.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategoryNewBean {

    private long categoryModuleId;
    private String name;
    private List<CategoryTabBean> tabList;

    public long getCategoryModuleId() {
        return categoryModuleId;
    }

    public void setCategoryModuleId(long categoryModuleId) {
        this.categoryModuleId = categoryModuleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CategoryTabBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<CategoryTabBean> tabList) {
        this.tabList = tabList;
    }
}
