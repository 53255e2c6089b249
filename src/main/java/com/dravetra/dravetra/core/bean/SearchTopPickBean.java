/*
 * Describes one entry of a search product list, which itemType marks as a product or a text ad. It
 * carries colour, prices, jump path, thumbnail media, tags, a flash-sale flag, a title, a source
 * number and a map of further prices. Prices are kept as Strings and multiPrices maps String keys
 * to MultiPricesBean values, so nothing here computes or compares prices. MediasBean holds each
 * thumbnail with its own order number and kind. The medias list is not sorted here.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

/**
 * 搜索商品列表
 */
public class SearchTopPickBean {

    /**
     * color : inkblack and white stripe
     * jumpPath : xxxxxxx
     * skcDiscountPrice : string
     * skcRetailPrice : string
     * productId : string
     */
    /** skcColour **/
    private String color;
    /** 点击跳转路径 **/
    private String jumpPath;
    /** skc 折扣价格 **/
    private String skcDiscountPrice;
    /** skc 售价 **/
    private String skcRetailPrice;
    /** skcCode **/
    private String skcCode;
    /** product id **/
    private String productId;
    /** expose skc缩略图 **/
    private List<MediasBean> medias;
    /** flashsale **/
    private boolean flashSale;
    /** Bffflash Price **/
    private Map<String, MultiPricesBean> multiPrices;
    /** api_search_hot 返回的商品标题 **/
    private String title;
    /** 0-搜索热词，1-关联词 **/
    private int source;
    /** 产品tags **/
    private String[] tags;
    /** BFF item type 区分是文字广告还是商品 0：广告 1：商品 **/
    private int itemType;

    public String getColor() {
        return color;
    }

    /**
     * An unset itemType reads 0, which the field's comment lists as an ad. An item built without
     * this value therefore falls into the ad case for any caller that follows that numbering.
     */
    public int getItemType() {
        return itemType;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }

    /**
     * Null until set. A lookup with a key the map lacks returns null, so callers check before
     * using the MultiPricesBean.
     */
    public Map<String, MultiPricesBean> getMultiPrices() {
        return multiPrices;
    }

    public String getProductId() {
        return productId;
    }

    public String getSkcCode() {
        return skcCode;
    }

    /**
     * Both prices are Strings as set. A missing discount is null, not zero, so callers check
     * before parsing.
     */
    public String getSkcDiscountPrice() {
        return skcDiscountPrice;
    }

    public String getSkcRetailPrice() {
        return skcRetailPrice;
    }

    /**
     * Same numbering as SearchAssociativeBean.source. An unset value reads 0.
     */
    public int getSource() {
        return source;
    }

    /**
     * Returns the array itself, so writing into it changes this bean. It is null until set.
     */
    public String[] getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFlashSale() {
        return flashSale;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFlashSale(boolean flashSale) {
        this.flashSale = flashSale;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }

    public void setMedias(List<MediasBean> medias) {
        this.medias = medias;
    }

    public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
        this.multiPrices = multiPrices;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }

    public void setSkcDiscountPrice(String skcDiscountPrice) {
        this.skcDiscountPrice = skcDiscountPrice;
    }

    public void setSkcRetailPrice(String skcRetailPrice) {
        this.skcRetailPrice = skcRetailPrice;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Numbering here starts at 0 for images and 1 for video. The review media classes use 1 for
     * images and 2 for video, so one type check cannot serve both.
     */
    public static class MediasBean {
        /** 默认封面排序 **/
        private int sort;
        /** skc 封面链接信息 **/
        private String src;
        /** 视频封面不是图片链接标识 **/
        private String tag;
        /** 0-图片 1-视频 **/
        private int type;

        /**
         * Order number for choosing the default cover. Nothing here sorts medias by it.
         */
        public int getSort() {
            return sort;
        }

        public String getSrc() {
            return src;
        }

        /**
         * Marks a video cover whose src is not an image link, so src cannot be assumed to load as
         * a picture.
         */
        public String getTag() {
            return tag;
        }

        public int getType() {
            return type;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
