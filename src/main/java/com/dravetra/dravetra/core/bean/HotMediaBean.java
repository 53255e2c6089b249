/*
 * Describes a titled collection of media entries with a stored total, plus a string-keyed map of
 * model descriptions. Each MediasBean holds a cover image, two source strings, sort order, flags
 * and optionally its own embedded ModelMapBean. A ModelMapBean groups a name, an image, a size and
 * measurement entries, and each measurement is a ModelMapValueBean with centimetre and inch
 * strings and a name. Every class is a mutable holder with no validation, and the nested classes
 * are static, so they can be built without an outer HotMediaBean.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class HotMediaBean {

    private List<MediasBean> medias;
    /**
     * Keys are plain strings. This class does not link them to any entry's modelCode, so whoever
     * fills the map and the entries keeps them consistent.
     */
    private Map<String, ModelMapBean> modelMap;
    private String title;
    /**
     * total is stored separately from medias and is not derived from its size; for example, a
     * total of 40 can sit beside a list of 10 entries.
     */
    private int total;

    public List<MediasBean> getMedias() {
        return medias;
    }

    public Map<String, ModelMapBean> getModelMap() {
        return modelMap;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public void setMedias(List<MediasBean> medias) {
        this.medias = medias;
    }

    public void setModelMap(Map<String, ModelMapBean> modelMap) {
        this.modelMap = modelMap;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Shares seven fields with HotMediaVideoBean: coverImage, modelCode, modelMap, mpdSrc, sort,
     * src and type. report and voice exist only here.
     */
    public static class MediasBean {
        private String coverImage;
        private String modelCode;
        private ModelMapBean modelMap;
        private String mpdSrc;
        /**
         * sort is a boxed Integer, so unlike the int fields it stays null when unset, and unboxing
         * it into an int then throws NullPointerException.
         */
        private Integer sort;
        private boolean report;
        private String src;
        /**
         * type and voice are primitive ints, so an unset value reads as 0 and cannot be told apart
         * from an explicit 0.
         */
        private int type;
        private int voice;

        public String getCoverImage() {
            return coverImage;
        }

        public String getModelCode() {
            return modelCode;
        }

        public ModelMapBean getModelMap() {
            return modelMap;
        }

        public String getMpdSrc() {
            return mpdSrc;
        }

        public Integer getSort() {
            return sort;
        }

        public String getSrc() {
            return src;
        }

        public int getType() {
            return type;
        }

        public int getVoice() {
            return voice;
        }

        public boolean isReport() {
            return report;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setModelMap(ModelMapBean modelMap) {
            this.modelMap = modelMap;
        }

        public void setMpdSrc(String mpdSrc) {
            this.mpdSrc = mpdSrc;
        }

        public void setReport(boolean report) {
            this.report = report;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVoice(int voice) {
            this.voice = voice;
        }
    }

    public static class ModelMapBean {

        /**
         * Each measurement is its own ModelMapValueBean object, and any of them is null until its
         * setter runs.
         */
        private ModelMapValueBean bust;
        private ModelMapValueBean height;
        private ModelMapValueBean hips;
        private String image;
        private String modelCode;
        private String name;
        /**
         * size is free text while sizeType is a separate int that reads 0 when unset; nothing here
         * keeps the two in step.
         */
        private String size;
        private int sizeType;
        private ModelMapValueBean waist;

        public ModelMapValueBean getBust() {
            return bust;
        }

        public ModelMapValueBean getHeight() {
            return height;
        }

        public ModelMapValueBean getHips() {
            return hips;
        }

        public String getImage() {
            return image;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public int getSizeType() {
            return sizeType;
        }

        public ModelMapValueBean getWaist() {
            return waist;
        }

        public void setBust(ModelMapValueBean bust) {
            this.bust = bust;
        }

        public void setHeight(ModelMapValueBean height) {
            this.height = height;
        }

        public void setHips(ModelMapValueBean hips) {
            this.hips = hips;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSizeType(int sizeType) {
            this.sizeType = sizeType;
        }

        public void setWaist(ModelMapValueBean waist) {
            this.waist = waist;
        }
    }

    /**
     * Keeps one measurement as two strings, one per unit. Nothing converts between them or checks
     * that they agree, and each is set independently.
     */
    public static class ModelMapValueBean {

        /**
         * Values are strings, not numbers, so any arithmetic or comparison on them needs parsing
         * first.
         */
        private String cmValue;
        private String inchValue;
        private String name;

        public String getCmValue() {
            return cmValue;
        }

        public String getInchValue() {
            return inchValue;
        }

        public String getName() {
            return name;
        }

        public void setCmValue(String cmValue) {
            this.cmValue = cmValue;
        }

        public void setInchValue(String inchValue) {
            this.inchValue = inchValue;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
