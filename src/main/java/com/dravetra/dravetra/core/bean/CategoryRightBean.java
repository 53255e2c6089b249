/*
 * Describes a category page component: its ids, type, key, name, two title settings and a list of
 * banners. Ids and settings are boxed Integer, so a missing value stays null, and unboxing one of
 * those throws NullPointerException. Each banner resolves its target id by preferring a collection
 * id over its category id.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategoryRightBean {

    private Integer            categoryComponentId;
    private Integer            categoryId;
    private Integer            categoryTabId;
    private Integer            componentType;
    private String            key;
    private String            name;
    /**
     * titleClick and titleShow are Integer values, not booleans, so a null here is distinct from
     * 0.
     */
    private Integer            titleClick;
    private Integer            titleShow;
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public Integer getCategoryComponentId() {
        return categoryComponentId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getCategoryTabId() {
        return categoryTabId;
    }

    public Integer getComponentType() {
        return componentType;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Integer getTitleClick() {
        return titleClick;
    }

    public Integer getTitleShow() {
        return titleShow;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCategoryComponentId(Integer categoryComponentId) {
        this.categoryComponentId = categoryComponentId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryTabId(Integer categoryTabId) {
        this.categoryTabId = categoryTabId;
    }

    public void setComponentType(Integer componentType) {
        this.componentType = componentType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitleClick(Integer titleClick) {
        this.titleClick = titleClick;
    }

    public void setTitleShow(Integer titleShow) {
        this.titleShow = titleShow;
    }

    /**
     * A single banner inside a component; it also uses Integer for every id, so absent ids remain
     * null.
     */
    public static class BannerListBean {

        private String  imageUrl;
        private Integer categoryId;
        private String  name;
        private Integer categoryComponentId;
        private Integer categoryComponentBannerId;
        private Integer collectId;

        public Integer getCategoryComponentBannerId() {
            return categoryComponentBannerId;
        }

        public Integer getCategoryComponentId() {
            return categoryComponentId;
        }

        // A set collection id takes precedence over the category id
        public Integer getCategoryId() {
            // For example, collectId null and categoryId 12 gives 12; collectId 7 and categoryId
            // 12 gives 7; both null gives null. Because of this, the value read back can differ
            // from what setCategoryId stored.
            return collectId == null ? categoryId : collectId;
        }

        /**
         * Returns the raw collection id, without falling back to the category id.
         */
        public Integer getCollectId() {
            return collectId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setCategoryComponentBannerId(Integer categoryComponentBannerId) {
            this.categoryComponentBannerId = categoryComponentBannerId;
        }

        public void setCategoryComponentId(Integer categoryComponentId) {
            this.categoryComponentId = categoryComponentId;
        }

        /**
         * Sets only the stored category id; getCategoryId still returns collectId whenever that is
         * non-null.
         */
        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * A non-null collectId overrides the value getCategoryId returns, and setting it back to
         * null restores the category id.
         */
        public void setCollectId(Integer collectId) {
            this.collectId = collectId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
