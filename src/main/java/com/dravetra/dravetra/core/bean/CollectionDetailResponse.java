/*
 * Mutable response model for one collection's detail: its id, name, colType and SEO text, its
 * banner images with their clickable regions, and its filter setup. Filters come in three places
 * that all use FilterMapBean: the firstTwoFilters list, the single priceDTO, and the full
 * filterMap list. Each FilterMapBean owns its own list of FilterMapListBean options, while
 * FilterTagsBean entries form a separate flat list. Getters hand back the stored references
 * directly, so a caller that changes a returned list or nested bean changes this response too.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;

public class CollectionDetailResponse {

    private String collectionId;
    private String name;
    private String colType;
    private SeoBean seo;
    private List<FilterMapBean> firstTwoFilters;
    private FilterMapBean priceDTO;
    private List<FilterMapBean> filterMap;
    private List<FilterTagsBean> filterTags;
    /**
     * Only this list starts as an empty ArrayList; firstTwoFilters, filterMap, filterTags,
     * priceDTO and seo stay null until set, so those need null checks on a fresh instance while
     * banners can be iterated at once.
     */
    private ArrayList<AppImage> bannerAppImageUrl = new ArrayList<>();

    public ArrayList<AppImage> getBannerAppImageUrl() {
        return bannerAppImageUrl;
    }

    public String getColType() {
        return colType;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public List<FilterMapBean> getFilterMap() {
        return filterMap;
    }

    public List<FilterTagsBean> getFilterTags() {
        return filterTags;
    }

    public List<FilterMapBean> getFirstTwoFilters() {
        return firstTwoFilters;
    }

    public String getName() {
        return name;
    }

    public FilterMapBean getPriceDTO() {
        return priceDTO;
    }

    public SeoBean getSeo() {
        return seo;
    }

    /**
     * Replaces the list reference rather than copying, and accepts null, which undoes the empty
     * default above.
     */
    public void setBannerAppImageUrl(ArrayList<AppImage> bannerAppImageUrl) {
        this.bannerAppImageUrl = bannerAppImageUrl;
    }

    public void setColType(String colType) {
        this.colType = colType;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setFilterMap(List<FilterMapBean> filterMap) {
        this.filterMap = filterMap;
    }

    public void setFilterTags(List<FilterTagsBean> filterTags) {
        this.filterTags = filterTags;
    }

    public void setFirstTwoFilters(List<FilterMapBean> firstTwoFilters) {
        this.firstTwoFilters = firstTwoFilters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceDTO(FilterMapBean priceDTO) {
        this.priceDTO = priceDTO;
    }

    public void setSeo(SeoBean seo) {
        this.seo = seo;
    }

    /**
     * SEO title, content and URL strings for the collection, held as plain values with no
     * validation.
     */
    public static class SeoBean {

        private String seoContent;
        private String seoTitle;
        private String seoUrl;

        public String getSeoContent() {
            return seoContent;
        }

        public String getSeoTitle() {
            return seoTitle;
        }

        public String getSeoUrl() {
            return seoUrl;
        }

        public void setSeoContent(String seoContent) {
            this.seoContent = seoContent;
        }

        public void setSeoTitle(String seoTitle) {
            this.seoTitle = seoTitle;
        }

        public void setSeoUrl(String seoUrl) {
            this.seoUrl = seoUrl;
        }
    }

    /**
     * One filter group, identified by an int code and labelled by name and englishName. Its
     * selectable options are held in list, and show is a flag that defaults to false. The same
     * type also carries price data through beginPrice, endPrice and the min/max section, which is
     * how priceDTO reuses it.
     */
    public static class FilterMapBean {

        private String englishName;
        private String name;
        /**
         * sort is a String, so ordering groups by it directly is lexical: "10" sorts before "9"
         * unless it is parsed to a number first.
         */
        private String sort;
        private int code;
        private boolean show;
        /**
         * The price bounds are boxed Integers, so they can be null when no bound was supplied,
         * unlike code, which falls back to 0.
         */
        private Integer beginPrice;
        private Integer endPrice;
        private SectionBean section;
        private List<FilterMapListBean> list;

        /**
         * Returns null when no begin price was set; assigning that to an int unboxes it and throws
         * NullPointerException.
         */
        public Integer getBeginPrice() {
            return beginPrice;
        }

        public int getCode() {
            return code;
        }

        public Integer getEndPrice() {
            return endPrice;
        }

        public String getEnglishName() {
            return englishName;
        }

        public List<FilterMapListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public SectionBean getSection() {
            return section;
        }

        public String getSort() {
            return sort;
        }

        public boolean isShow() {
            return show;
        }

        public void setBeginPrice(Integer beginPrice) {
            this.beginPrice = beginPrice;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setEndPrice(Integer endPrice) {
            this.endPrice = endPrice;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public void setList(List<FilterMapListBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSection(SectionBean section) {
            this.section = section;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }

    /**
     * A banner image for one appType: bannerUrl and pageUrl strings plus the list of AreasBean
     * regions laid over it. areas stays null until set.
     */
    public static class AppImage {
        private int appType;
        private String bannerUrl;
        private String pageUrl;
        private List<AreasBean> areas;

        public int getAppType() {
            return appType;
        }

        public List<AreasBean> getAreas() {
            return areas;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }
    }

    /**
     * A rectangular region given by left, top, width and height as doubles, with separate scaleX
     * and scaleY factors. Its behaviour is named by the int eventType, and the region carries
     * href, copyText and copySuccessText strings. Nothing here ties the scale factors to the box
     * size or checks that the values are non-negative.
     */
    public static class AreasBean {

        private double width;
        private String copySuccessText;
        private String copyText;
        private int eventType;
        private double height;
        private String href;
        private String id;
        private double left;
        private double scaleX;
        private double scaleY;
        private double top;

        public String getCopySuccessText() {
            return copySuccessText;
        }

        public String getCopyText() {
            return copyText;
        }

        public int getEventType() {
            return eventType;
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

        public double getScaleX() {
            return scaleX;
        }

        public double getScaleY() {
            return scaleY;
        }

        public double getTop() {
            return top;
        }

        public double getWidth() {
            return width;
        }

        public void setCopySuccessText(String copySuccessText) {
            this.copySuccessText = copySuccessText;
        }

        public void setCopyText(String copyText) {
            this.copyText = copyText;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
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

        public void setScaleX(double scaleX) {
            this.scaleX = scaleX;
        }

        public void setScaleY(double scaleY) {
            this.scaleY = scaleY;
        }

        public void setTop(double top) {
            this.top = top;
        }

        public void setWidth(double width) {
            this.width = width;
        }
    }

    /**
     * Lowest and highest SKC price kept as strings, so comparing them needs parsing first: as text
     * "100" is less than "9".
     */
    public static class SectionBean {

        private String maxSkcPrice;
        private String minSkcPrice;

        public String getMaxSkcPrice() {
            return maxSkcPrice;
        }

        public String getMinSkcPrice() {
            return minSkcPrice;
        }

        public void setMaxSkcPrice(String maxSkcPrice) {
            this.maxSkcPrice = maxSkcPrice;
        }

        public void setMinSkcPrice(String minSkcPrice) {
            this.minSkcPrice = minSkcPrice;
        }
    }

    /**
     * One selectable option inside a filter group, with name, title and value labels. begin and
     * end are strings for range-style options, and checked records whether the option is selected.
     */
    public static class FilterMapListBean {

        private String begin;
        private boolean checked;
        private String end;
        private String name;
        private String title;
        private String value;

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        /**
         * A new option reads as unchecked, since the boolean defaults to false.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A flat filter tag with a separate showName for display. Its code is a boxed Integer and may
     * be null, unlike the primitive code in FilterMapBean.
     */
    public static class FilterTagsBean {

        private Integer code;
        private String name;
        private String showName;
        private boolean checked;

        /**
         * May return null; unboxing it to int without a check throws NullPointerException.
         */
        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getShowName() {
            return showName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }
    }
}
