/*
 * Holds a single banner image URL that can be read and replaced.
 */
package com.dravetra.dravetra.core.bean;

public class CommunityHomeBannerBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
