/*
 * Carries the filter data that comes with a search: the collection id, the filter groups and
 * filter tags to show, and a price filter. All are typed with nested classes of
 * CollectionDetailResponse. Two nested classes describe price ranges and price bounds as Strings.
 * No field of this class refers to either of them, so they are used on their own. Every field is
 * null until its setter runs.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

/**
 * 搜索结果数据
 */
public class SearchResultResponse {

    /** 搜索信息返回的专题id **/
    private String collectionId;
    /** 搜索中显示的过滤列表 **/
    private List<CollectionDetailResponse.FilterMapBean> filterMap;
    /** 筛选搜索 **/
    private List<CollectionDetailResponse.FilterTagsBean> filterTags;
    /**
     * Has the same type as the filterMap entries but is held apart from that list. Callers read it
     * on its own, not by scanning filterMap.
     */
    private CollectionDetailResponse.FilterMapBean priceDTO;

    public String getCollectionId() {
        return collectionId;
    }

    public List<CollectionDetailResponse.FilterMapBean> getFilterMap() {
        return filterMap;
    }

    public List<CollectionDetailResponse.FilterTagsBean> getFilterTags() {
        return filterTags;
    }

    public CollectionDetailResponse.FilterMapBean getPriceDTO() {
        return priceDTO;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setFilterMap(List<CollectionDetailResponse.FilterMapBean> filterMap) {
        this.filterMap = filterMap;
    }

    public void setFilterTags(List<CollectionDetailResponse.FilterTagsBean> filterTags) {
        this.filterTags = filterTags;
    }

    public void setPriceDTO(CollectionDetailResponse.FilterMapBean priceDTO) {
        this.priceDTO = priceDTO;
    }

    /**
     * One price range entry. begin, end, sort and value are all Strings, so any numeric comparison
     * needs parsing first, and the caller must deal with null or non-numeric text.
     */
    public static class SkcPriceItem {
        private String begin;
        private String end;
        private String sort;
        private String value;

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }

        public String getSort() {
            return sort;
        }

        public String getValue() {
            return value;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Both bounds are Strings, so comparing them as text gives the wrong order: "9" comes after
     * "10". Parse them as numbers before comparing.
     */
    public static class SkcPriceAggre {
        /** 最大的价格 **/
        private String maxSkcPrice;
        /** 最小的价格 **/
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
}
