/*
 * One tab within a category module, holding its own id, the owning module's id, a name and the
 * CategoryComponentBean entries under it.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategoryTabBean {

    private long categoryModuleId;
    private long categoryTabId;
    private String name;
    /**
     * Each component stores this tab's categoryTabId as a separate value, so changing the id here
     * does not update the components.
     */
    private List<CategoryComponentBean> componentList;

    public long getCategoryModuleId() {
        return categoryModuleId;
    }

    public void setCategoryModuleId(long categoryModuleId) {
        this.categoryModuleId = categoryModuleId;
    }

    public long getCategoryTabId() {
        return categoryTabId;
    }

    public void setCategoryTabId(long categoryTabId) {
        this.categoryTabId = categoryTabId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CategoryComponentBean> getComponentList() {
        return componentList;
    }

    public void setComponentList(List<CategoryComponentBean> componentList) {
        this.componentList = componentList;
    }
}
