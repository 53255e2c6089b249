/*
 * Holds home tab settings as plain data: a showTab flag, a boxed sub-terminal id and a list of tab
 * items, each with a boxed id and type plus a name, collection id and link, exposed only through
 * getters and setters.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HomeTabInfoBean {

    private boolean showTab;
    /**
     * Boxed, so it stays null when never set, and unboxing it to int then throws
     * NullPointerException.
     */
    private Integer subTerminalId;
    /**
     * Null until set; the setter keeps the caller's list by reference.
     */
    private List<HomepageTabItemListBean> homepageTabItemList;

    public List<HomepageTabItemListBean> getHomepageTabItemList() {
        return homepageTabItemList;
    }

    public Integer getSubTerminalId() {
        return subTerminalId;
    }

    public boolean isShowTab() {
        return showTab;
    }

    public void setHomepageTabItemList(List<HomepageTabItemListBean> homepageTabItemList) {
        this.homepageTabItemList = homepageTabItemList;
    }

    public void setShowTab(boolean showTab) {
        this.showTab = showTab;
    }

    public void setSubTerminalId(Integer subTerminalId) {
        this.subTerminalId = subTerminalId;
    }

    /**
     * tabId and tabType are Integer too and follow the same null rule. collectionId and linkUrl
     * are both held, with no rule here on which one applies.
     */
    public static class HomepageTabItemListBean {

        private Integer tabId;
        private Integer tabType;
        private String tabName;
        private String collectionId;
        private String linkUrl;

        public String getCollectionId() {
            return collectionId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public Integer getTabId() {
            return tabId;
        }

        public String getTabName() {
            return tabName;
        }

        public Integer getTabType() {
            return tabType;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setTabId(Integer tabId) {
            this.tabId = tabId;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public void setTabType(Integer tabType) {
            this.tabType = tabType;
        }
    }
}
