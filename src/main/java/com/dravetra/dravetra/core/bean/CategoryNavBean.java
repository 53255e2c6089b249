/*
 * Models navigation data as a tree: a list of header entries, each with mode, style and type
 * settings and a list of menu items. Each menu item may hold its own list of menu items. All lists
 * start null, and setters keep the caller's reference, so the depth and shape come entirely from
 * the data set into them. No method walks the tree, so traversal is left to callers, who must
 * handle null lists at every level.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategoryNavBean {
    private List<HeaderBean> header;


    public List<HeaderBean> getHeader() {
        return header;
    }

    public void setHeader(List<HeaderBean> header) {
        this.header = header;
    }

    public static class HeaderBean {
        private List<MenuListBean> menuList;
        private String navModeId;
        private String navModeName;
        /**
         * navStyle is an int and defaults to 0, unlike the string fields beside it, which default
         * to null.
         */
        private int navStyle;
        private String navType;
        private String subChannel;

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public String getNavModeId() {
            return navModeId;
        }

        public String getNavModeName() {
            return navModeName;
        }

        public int getNavStyle() {
            return navStyle;
        }

        public String getNavType() {
            return navType;
        }

        public String getSubChannel() {
            return subChannel;
        }

        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        public void setNavModeId(String navModeId) {
            this.navModeId = navModeId;
        }

        public void setNavModeName(String navModeName) {
            this.navModeName = navModeName;
        }

        public void setNavStyle(int navStyle) {
            this.navStyle = navStyle;
        }

        public void setNavType(String navType) {
            this.navType = navType;
        }

        public void setSubChannel(String subChannel) {
            this.subChannel = subChannel;
        }
    }

    /**
     * This type serves both as the item under a header and as its own child type. A menu three
     * levels deep is a MenuListBean whose menuList holds MenuListBean entries, whose menuList
     * holds more.
     */
    public static class MenuListBean {
        private String collectionId;
        /**
         * fromColor and toColor are stored as raw strings, and no colour format is checked or
         * parsed here.
         */
        private String fromColor;
        /**
         * imgStyle, menuColorType and showName are ints, so an absent value reads as 0; showName
         * is a number, not a boolean.
         */
        private int imgStyle;
        private String menuColor;
        private int menuColorType;
        private String menuIcon;
        private String menuId;
        /**
         * Holds the children of this item. It is null until set, so a recursive walk must treat
         * null and empty alike as the point to stop.
         */
        private List<MenuListBean> menuList;
        private String menuName;
        private String menuPic;
        private String menuType;
        private String menuUrl;
        private String position;
        /**
         * The field isReport pairs with isReport() and setReport, so the JavaBeans property is
         * report while field-based access uses isReport.
         */
        private boolean isReport;
        private int showName;
        private String toColor;

        public String getCollectionId() {
            return collectionId;
        }

        public String getFromColor() {
            return fromColor;
        }

        public int getImgStyle() {
            return imgStyle;
        }

        public String getMenuColor() {
            return menuColor;
        }

        public int getMenuColorType() {
            return menuColorType;
        }

        public String getMenuIcon() {
            return menuIcon;
        }

        public String getMenuId() {
            return menuId;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this item's children.
         */
        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getMenuPic() {
            return menuPic;
        }

        public String getMenuType() {
            return menuType;
        }

        public String getMenuUrl() {
            return menuUrl;
        }

        public String getPosition() {
            return position;
        }

        public int getShowName() {
            return showName;
        }

        public String getToColor() {
            return toColor;
        }

        public boolean isReport() {
            return isReport;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setFromColor(String fromColor) {
            this.fromColor = fromColor;
        }

        public void setImgStyle(int imgStyle) {
            this.imgStyle = imgStyle;
        }

        public void setMenuColor(String menuColor) {
            this.menuColor = menuColor;
        }

        public void setMenuColorType(int menuColorType) {
            this.menuColorType = menuColorType;
        }

        public void setMenuIcon(String menuIcon) {
            this.menuIcon = menuIcon;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setMenuPic(String menuPic) {
            this.menuPic = menuPic;
        }

        public void setMenuType(String menuType) {
            this.menuType = menuType;
        }

        public void setMenuUrl(String menuUrl) {
            this.menuUrl = menuUrl;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * The parameter shares the field's name, so this. is needed to write the field instead of
         * the parameter.
         */
        public void setReport(boolean isReport) {
            this.isReport = isReport;
        }

        public void setShowName(int showName) {
            this.showName = showName;
        }

        public void setToColor(String toColor) {
            this.toColor = toColor;
        }
    }
}
