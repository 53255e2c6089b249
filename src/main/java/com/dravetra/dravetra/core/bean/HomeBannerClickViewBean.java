/*
 * Holds one home banner as a mutable data holder: ids, a name, a tab name, an image URL with its
 * width and height, and a list of DataBean elements. Each DataBean element carries position, size,
 * style, text and image values. Values go in through the setters and come back unchanged through
 * the getters, with no checks or derived values. No field is initialised, so every field keeps its
 * Java default (null, 0 or false) until it is set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HomeBannerClickViewBean {
    private String collectionId;
    /**
     * Stores the caller's list reference as given, and getData returns that same list, so changes
     * made through either side are shared; the field stays null until setData is called.
     */
    private List<DataBean> data;
    private String id;
    /**
     * Sizes are primitive doubles that read 0.0 when unset, so a caller deriving a ratio from them
     * must handle that case: in Java, 300 / 0.0 gives Infinity and 0.0 / 0.0 gives NaN.
     */
    private double imageHeight;
    private String imageUrl;
    private double imageWidth;
    private String name;
    private String tabName;

    public String getCollectionId() {
        return collectionId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public double getImageHeight() {
        return imageHeight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getImageWidth() {
        return imageWidth;
    }

    public String getName() {
        return name;
    }

    public String getTabName() {
        return tabName;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageHeight(double imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageWidth(double imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Static nested, so a DataBean needs no enclosing HomeBannerClickViewBean and can be created
     * and filled on its own.
     */
    public static class DataBean {
        private String copyText;
        /**
         * Held as an int, so an unset value reads 0 and cannot be told apart from an explicit 0.
         */
        private int eventName;
        private String fill;
        private String fontFamily;
        private double fontSize;
        private double height;
        private String href;
        private String id;
        /**
         * left, top, width and height are primitive doubles, so an element whose geometry was
         * never set reads 0.0 for all four.
         */
        private double left;
        /**
         * opacity, scaleX and scaleY are boxed Double, unlike the other numbers, so a missing
         * value stays null; unboxing one into a double without a null check throws
         * NullPointerException.
         */
        private Double opacity;
        private String picType;
        private Double scaleX;
        private Double scaleY;
        private String src;
        private String text;
        private double top;
        /**
         * Defaults to false and is read through isUnderline, the boolean getter form.
         */
        private boolean underline;
        private double width;
        private int zIndex;

        public String getCopyText() {
            return copyText;
        }

        public int getEventName() {
            return eventName;
        }

        public String getFill() {
            return fill;
        }

        public String getFontFamily() {
            return fontFamily;
        }

        public double getFontSize() {
            return fontSize;
        }

        public double getHeight() {
            return height;
        }

        public String getHref() {
            return href;
        }

        public String getId() {
            return id;
        }

        public double getLeft() {
            return left;
        }

        public Double getOpacity() {
            return opacity;
        }

        public String getPicType() {
            return picType;
        }

        public Double getScaleX() {
            return scaleX;
        }

        public Double getScaleY() {
            return scaleY;
        }

        public String getSrc() {
            return src;
        }

        public String getText() {
            return text;
        }

        public double getTop() {
            return top;
        }

        public double getWidth() {
            return width;
        }

        public int getzIndex() {
            return zIndex;
        }

        public boolean isUnderline() {
            return underline;
        }

        public void setCopyText(String copyText) {
            this.copyText = copyText;
        }

        public void setEventName(int eventName) {
            this.eventName = eventName;
        }

        public void setFill(String fill) {
            this.fill = fill;
        }

        public void setFontFamily(String fontFamily) {
            this.fontFamily = fontFamily;
        }

        public void setFontSize(double fontSize) {
            this.fontSize = fontSize;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLeft(double left) {
            this.left = left;
        }

        public void setOpacity(Double opacity) {
            this.opacity = opacity;
        }

        public void setPicType(String picType) {
            this.picType = picType;
        }

        public void setScaleX(Double scaleX) {
            this.scaleX = scaleX;
        }

        public void setScaleY(Double scaleY) {
            this.scaleY = scaleY;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTop(double top) {
            this.top = top;
        }

        public void setUnderline(boolean underline) {
            this.underline = underline;
        }

        public void setWidth(double width) {
            this.width = width;
        }

        public void setzIndex(int zIndex) {
            this.zIndex = zIndex;
        }
    }
}
