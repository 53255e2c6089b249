/*
 * Holds a service mail address and a list of link entries, each with a title, image URL, page URL
 * and version name. Entries have setters for title, versionName and image, so client code can
 * build an entry that has no URL and shows a local drawable instead.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommonUrlParentBean {
    private List<CommonUrlBean> lists;
    private String serviceMail;

    public List<CommonUrlBean> getLists() {
        return lists;
    }

    public String getServiceMail() {
        return serviceMail;
    }

    public static class CommonUrlBean {
        /**
         * A drawable id, for entries the client adds to the list.
         */
        private int image;
        private String imgUrl;
        private String pageUrl;
        private String title;
        /**
         * versionName is null unless filled or set through setVersionName.
         */
        private String versionName;

        public int getImage() {
            return image;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
