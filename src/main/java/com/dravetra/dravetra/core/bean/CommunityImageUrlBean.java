/*
 * Pairs an image URL with a boxed aspect ratio that is null when absent. Unboxing that null throws
 * NullPointerException.
 */
package com.dravetra.dravetra.core.bean;

public class CommunityImageUrlBean {
    private Double aspectRatio;
    private String imageUrl;

    public Double getAspectRatio() {
        return aspectRatio;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
