/*
 * Holds four image strings, newLookBgImage, topPicksBgImage, newLookImage and featuredBgImage,
 * with no checks or defaults; each getter returns what its setter stored, or null.
 */
package com.dravetra.dravetra.core.bean;

public class NewPageImagesBean {
    /**
     * The four fields are unrelated to one another, so setting one never fills another.
     */
    private String newLookBgImage;
    private String topPicksBgImage;
    private String newLookImage;
    private String featuredBgImage;

    public String getFeaturedBgImage() {
        return featuredBgImage;
    }

    public String getNewLookBgImage() {
        return newLookBgImage;
    }

    public String getNewLookImage() {
        return newLookImage;
    }

    public String getTopPicksBgImage() {
        return topPicksBgImage;
    }

    public void setFeaturedBgImage(String featuredBgImage) {
        this.featuredBgImage = featuredBgImage;
    }

    public void setNewLookBgImage(String newLookBgImage) {
        this.newLookBgImage = newLookBgImage;
    }

    public void setNewLookImage(String newLookImage) {
        this.newLookImage = newLookImage;
    }

    public void setTopPicksBgImage(String topPicksBgImage) {
        this.topPicksBgImage = topPicksBgImage;
    }
}
