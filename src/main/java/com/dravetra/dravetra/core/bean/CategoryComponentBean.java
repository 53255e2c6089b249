/*
 * Describes one component inside a category tab: its own id, the ids of the tab and category it
 * belongs to, a name, three int settings and a list of CategoryBannerBean. It is the innermost
 * level of the chain CategoryNewParentBean, CategoryNewBean, CategoryTabBean, then this class.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategoryComponentBean {

    private long categoryComponentId;
    /**
     * categoryTabId repeats the id of the owning CategoryTabBean, but it is only stored and never
     * checked against that parent.
     */
    private long categoryTabId;
    private long categoryId;
    private String name;
    /**
     * componentType, titleShow and titleClick are bare ints with no range checks, and any that are
     * never set read as 0.
     */
    private int componentType;
    private int titleShow;
    private int titleClick;

    private List<CategoryBannerBean> bannerList;

    public long getCategoryComponentId() {
        return categoryComponentId;
    }

    public void setCategoryComponentId(long categoryComponentId) {
        this.categoryComponentId = categoryComponentId;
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

    public int getComponentType() {
        return componentType;
    }

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }

    public int getTitleShow() {
        return titleShow;
    }

    public void setTitleShow(int titleShow) {
        this.titleShow = titleShow;
    }

    public int getTitleClick() {
        return titleClick;
    }

    public void setTitleClick(int titleClick) {
        this.titleClick = titleClick;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public List<CategoryBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<CategoryBannerBean> bannerList) {
        this.bannerList = bannerList;
    }
}
