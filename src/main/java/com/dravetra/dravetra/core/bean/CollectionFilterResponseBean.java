/*
 * Response model that groups filter choices by attribute. It holds thirteen FilterItem lists:
 * style, category, trend, neck, season, festival, print, color, size, sleeve, straps, length and
 * bottomRise. Every list starts empty, so each getter on a fresh instance returns an empty list
 * rather than null. The getters and setters work on the lists directly without copying, and each
 * FilterItem carries only string fields.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class CollectionFilterResponseBean {

    /**
     * 款式类型
     */
    private ArrayList<FilterItem> style = new ArrayList<>();

    /**
     * 类目
     */
    private ArrayList<FilterItem> category = new ArrayList<>();

    /**
     * 趋势
     */
    private ArrayList<FilterItem> trend = new ArrayList<>();

    /**
     * 领型
     */
    private ArrayList<FilterItem> neck = new ArrayList<>();

    /**
     * 季节
     */
    private ArrayList<FilterItem> season = new ArrayList<>();

    /**
     * 节日
     */
    private ArrayList<FilterItem> festival = new ArrayList<>();

    /**
     * print
     */
    private ArrayList<FilterItem> print = new ArrayList<>();

    /**
     * color
     */
    private ArrayList<FilterItem> color = new ArrayList<>();

    /**
     * size
     */
    private ArrayList<FilterItem> size = new ArrayList<>();

    /**
     * sleeve
     */
    private ArrayList<FilterItem> sleeve = new ArrayList<>();

    /**
     * straps
     */
    private ArrayList<FilterItem> straps = new ArrayList<>();

    /**
     * length
     */
    private ArrayList<FilterItem> length = new ArrayList<>();

    /**
     * bottomRise
     */
    private ArrayList<FilterItem> bottomRise = new ArrayList<>();




    /**
     * Each getter returns the live list, so adding to or clearing it changes this response.
     */
    public ArrayList<FilterItem> getBottomRise() {
        return bottomRise;
    }

    public ArrayList<FilterItem> getCategory() {
        return category;
    }

    public ArrayList<FilterItem> getColor() {
        return color;
    }

    public ArrayList<FilterItem> getFestival() {
        return festival;
    }

    public ArrayList<FilterItem> getLength() {
        return length;
    }

    public ArrayList<FilterItem> getNeck() {
        return neck;
    }

    public ArrayList<FilterItem> getPrint() {
        return print;
    }

    public ArrayList<FilterItem> getSeason() {
        return season;
    }

    public ArrayList<FilterItem> getSize() {
        return size;
    }

    public ArrayList<FilterItem> getSleeve() {
        return sleeve;
    }

    public ArrayList<FilterItem> getStraps() {
        return straps;
    }

    public ArrayList<FilterItem> getStyle() {
        return style;
    }

    public ArrayList<FilterItem> getTrend() {
        return trend;
    }

    /**
     * Each setter stores the given reference as-is, and a null passed in is returned later as
     * null, losing the empty-list default.
     */
    public void setBottomRise(ArrayList<FilterItem> bottomRise) {
        this.bottomRise = bottomRise;
    }

    public void setCategory(ArrayList<FilterItem> category) {
        this.category = category;
    }

    public void setColor(ArrayList<FilterItem> color) {
        this.color = color;
    }

    public void setFestival(ArrayList<FilterItem> festival) {
        this.festival = festival;
    }

    public void setLength(ArrayList<FilterItem> length) {
        this.length = length;
    }

    public void setNeck(ArrayList<FilterItem> neck) {
        this.neck = neck;
    }

    public void setPrint(ArrayList<FilterItem> print) {
        this.print = print;
    }

    public void setSeason(ArrayList<FilterItem> season) {
        this.season = season;
    }

    public void setSize(ArrayList<FilterItem> size) {
        this.size = size;
    }

    public void setSleeve(ArrayList<FilterItem> sleeve) {
        this.sleeve = sleeve;
    }

    public void setStraps(ArrayList<FilterItem> straps) {
        this.straps = straps;
    }

    public void setStyle(ArrayList<FilterItem> style) {
        this.style = style;
    }

    public void setTrend(ArrayList<FilterItem> trend) {
        this.trend = trend;
    }


    /**
     * One option within an attribute group, with every field held as a String. sort therefore
     * orders lexically ("10" before "2") unless parsed, and status is never interpreted in this
     * class.
     */
    public static class FilterItem {
        private String name;
        private String title;
        private String value;
        private String sort;
        private String status;

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
