/*
 * Holds one material entry as plain mutable fields whose names match the keys in the sample below,
 * with its media details split into nested static classes. The outer bean owns one
 * MaterialInfoBean, which in turn holds one ImageInfoBean and one VideoInfoBean, and each level is
 * reached only through its getter. Every reference field stays null until its setter runs. No
 * method validates or derives anything: each getter returns exactly what its matching setter last
 * stored.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class MaterialIdBean {
    /**
     * collectionId : 179
     * description : description
     * itemId : 0
     * jumpUrl : jumpUrl
     * materialId : 633
     * materialInfo : {"imageInfo":{"height":1805,"imageSrc":"","width":1061},"materialId":633,"materialType":3,"videoInfo":{"androidVideoSrc":"","videoCoverImageSrc":""}}
     * openType : 0
     * position : 0
     * seoUrl : seoUrl
     * tags : ["标签1","标签2","标签3"]
     */

    private int collectionId;
    private String description;
    /**
     * itemId, openType and position are primitives, so a missing key and a sent 0 (the sample's
     * value for all three) read the same.
     */
    private int itemId;
    private String jumpUrl;
    private int materialId;
    /**
     * Null until setMaterialInfo is called, so code reaching imageInfo or videoInfo through it
     * must check each level in turn.
     */
    private MaterialInfoBean materialInfo;
    private int openType;
    private int position;
    private String seoUrl;
    /**
     * Not among the sample keys. As a primitive it reads false until setReport(true) runs, and its
     * accessors are isReport and setReport rather than getIsReport.
     */
    private boolean isReport;
    /**
     * Stored by reference: setTags keeps the caller's list and getTags hands that same list back,
     * so a change made through either side is seen by both.
     */
    private List<String> tags;

    public int getCollectionId() {
        return collectionId;
    }

    public String getDescription() {
        return description;
    }

    public int getItemId() {
        return itemId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getMaterialId() {
        return materialId;
    }

    public MaterialInfoBean getMaterialInfo() {
        return materialInfo;
    }

    public int getOpenType() {
        return openType;
    }

    public int getPosition() {
        return position;
    }

    public String getSeoUrl() {
        return seoUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public void setMaterialInfo(MaterialInfoBean materialInfo) {
        this.materialInfo = materialInfo;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public void setSeoUrl(String seoUrl) {
        this.seoUrl = seoUrl;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * This class and the outer one each carry a materialId (633 in both samples). They are
     * separate fields, and nothing here keeps them in step.
     */
    public static class MaterialInfoBean {
        /**
         * imageInfo : {"height":1805,"imageSrc":"","width":1061}
         * materialId : 633
         * materialType : 3
         * videoInfo : {"androidVideoSrc":"","videoCoverImageSrc":""}
         */

        private ImageInfoBean imageInfo;
        private int materialId;
        /**
         * Reads 0 when the key is absent, which cannot be told apart from a sent 0.
         */
        private int materialType;
        private VideoInfoBean videoInfo;

        public ImageInfoBean getImageInfo() {
            return imageInfo;
        }

        public int getMaterialId() {
            return materialId;
        }

        public int getMaterialType() {
            return materialType;
        }

        public VideoInfoBean getVideoInfo() {
            return videoInfo;
        }

        public void setImageInfo(ImageInfoBean imageInfo) {
            this.imageInfo = imageInfo;
        }

        public void setMaterialId(int materialId) {
            this.materialId = materialId;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public void setVideoInfo(VideoInfoBean videoInfo) {
            this.videoInfo = videoInfo;
        }
    }

    /**
     * Width and height are ints that stay 0 when absent. Code forming a ratio from them, such as
     * 1061 by 1805 in the sample, must guard against a zero height.
     */
    public static class ImageInfoBean {
        /**
         * height : 1805
         * imageSrc :
         * width : 1061
         */

        private int height;
        private String imageSrc;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Both fields are empty strings in the sample. An empty string and a null (key absent) are
     * different values here, so checks on them must handle both.
     */
    public static class VideoInfoBean {
        /**
         * androidVideoSrc :
         * videoCoverImageSrc :
         */

        private String androidVideoSrc;
        private String videoCoverImageSrc;

        public String getAndroidVideoSrc() {
            return androidVideoSrc;
        }

        public String getVideoCoverImageSrc() {
            return videoCoverImageSrc;
        }

        public void setAndroidVideoSrc(String androidVideoSrc) {
            this.androidVideoSrc = androidVideoSrc;
        }

        public void setVideoCoverImageSrc(String videoCoverImageSrc) {
            this.videoCoverImageSrc = videoCoverImageSrc;
        }
    }
}
