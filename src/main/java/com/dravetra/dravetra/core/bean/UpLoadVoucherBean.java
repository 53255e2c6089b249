/*
 * Tracks one upload item: an image URL, an upload URL, a media-kind flag and a numeric upload
 * state.
 */
package com.dravetra.dravetra.core.bean;

public class UpLoadVoucherBean {
    private String imageUrl;
    private boolean isImage; //默认为视频
    private String uploadUrl;
    /**
     * A new instance holds 0, which is none of the listed states, until setUploadState runs.
     */
    private int uploadState;//1普通状态 2 上传中 3 上传成功 4上传失败


    public String getImageUrl() {
        return imageUrl;
    }

    public int getUploadState() {
        return uploadState;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public boolean isImage() {
        return isImage;
    }

    /**
     * isImage() and setImage() define a bean property named image.
     */
    public void setImage(boolean image) {
        isImage = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
