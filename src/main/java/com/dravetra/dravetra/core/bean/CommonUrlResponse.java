/*
 * Holds a grade, a nickname, a serviceMail string and a list of CommonUrlBean link entries. Each
 * entry carries both an int image and a string imgUrl, plus a page URL, a title and a version
 * name, all stored and returned unchanged.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

/**
 * description: common url response
 **/

public class CommonUrlResponse {
    private String grade;
    /**
     * lists is null until setLists runs, and it keeps the caller's list reference rather than a
     * copy.
     */
    private List<CommonUrlBean> lists;
    private String nickname;
    private String serviceMail;

    public String getGrade() {
        return grade;
    }

    public List<CommonUrlBean> getLists() {
        return lists;
    }

    public String getNickname() {
        return nickname;
    }

    public String getServiceMail() {
        return serviceMail;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setLists(List<CommonUrlBean> lists) {
        this.lists = lists;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setServiceMail(String serviceMail) {
        this.serviceMail = serviceMail;
    }

    public static class CommonUrlBean {
        /**
         * image is an int that reads 0 when unset and has no link in code to imgUrl, so either may
         * be filled without the other.
         */
        private int image;
        private String imgUrl;
        private String pageUrl;
        private String title;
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

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
