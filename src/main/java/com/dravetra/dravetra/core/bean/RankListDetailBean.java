/*
 * Models one ranked list: an id, a name, a background image string and a list of DataDetailBean
 * entries. Each DataDetailBean groups SkcBean items under a spuCode and title, and each SkcBean
 * carries prices, tags, flags, a list of MediasBean and a String-keyed map of MultiPricesBean.
 * Every level is a plain holder: getters return stored objects, lists and maps may be null, and no
 * ordering, filtering or price math happens here.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class RankListDetailBean {
    /**
     * A bakImageM string also appears on each DataDetailBean; the two are set independently and
     * never fall back on each other.
     */
    private String bakImageM;
    /**
     * May be null; returned as stored, so callers must check before iterating.
     */
    private List<DataDetailBean> dataDetail;
    private String rankListId;
    private String rankListName;

    public String getBakImageM() {
        return bakImageM;
    }

    public List<DataDetailBean> getDataDetail() {
        return dataDetail;
    }

    public String getRankListId() {
        return rankListId;
    }

    public String getRankListName() {
        return rankListName;
    }

    public void setBakImageM(String bakImageM) {
        this.bakImageM = bakImageM;
    }

    public void setDataDetail(List<DataDetailBean> dataDetail) {
        this.dataDetail = dataDetail;
    }

    public void setRankListId(String rankListId) {
        this.rankListId = rankListId;
    }

    public void setRankListName(String rankListName) {
        this.rankListName = rankListName;
    }

    /**
     * One product group within the list, keyed by spuCode and holding its SkcBean items.
     */
    public static class DataDetailBean {
        private String bakImageM;
        /**
         * May be null; returned as stored.
         */
        private List<SkcBean> skcs;
        private String spuCode;
        private String title;

        public String getBakImageM() {
            return bakImageM;
        }

        public List<SkcBean> getSkcs() {
            return skcs;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public String getTitle() {
            return title;
        }

        public void setBakImageM(String bakImageM) {
            this.bakImageM = bakImageM;
        }

        public void setSkcs(List<SkcBean> skcs) {
            this.skcs = skcs;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One ranked item. Prices come in two String sets, app-prefixed and plain, each with a price,
     * a discount and a retail value; nothing here picks between them or parses them.
     */
    public static class SkcBean {
        private String appSkcDiscountPrice;
        /**
         * Reads null if unset; a caller that wants to fall back to skcPrice must do so itself.
         */
        private String appSkcPrice;
        private String appSkcRetailPrice;
        private String color;
        private String exclusivePriceActivityName;
        /**
         * Primitive boolean, so an unset value reads false.
         */
        private boolean flashSale;
        private String iconPath;
        /**
         * Reads 0 when never set.
         */
        private int itemType;
        private String jumpPath;
        private String newTag;
        private String productId;
        private String rankListTag;
        /**
         * recommendSkuCode and skcCode are separate strings; nothing here relates them.
         */
        private String recommendSkuCode;
        private String skcCode;
        private String skcDiscountPrice;
        /**
         * A String, not a boolean, so a test must compare its text, and a null value is possible.
         */
        private String skcIsPromotion;
        private String skcPrice;
        private String skcRetailPrice;
        /**
         * Score kept as text; parse it before any numeric comparison.
         */
        private String skcReviewScore;
        private String title;
        /**
         * Kept in the order given; MediasBean.sort is not applied here, so callers sort if order
         * matters.
         */
        private List<MediasBean> medias;
        /**
         * Keyed by String; the key values come from the source and are not checked here.
         */
        private Map<String, MultiPricesBean> multiPrices;
        /**
         * Plain tag strings, possibly null.
         */
        private List<String> tags;

        public String getAppSkcDiscountPrice() {
            return appSkcDiscountPrice;
        }

        public String getAppSkcPrice() {
            return appSkcPrice;
        }

        public String getAppSkcRetailPrice() {
            return appSkcRetailPrice;
        }

        public String getColor() {
            return color;
        }

        public String getExclusivePriceActivityName() {
            return exclusivePriceActivityName;
        }

        public String getIconPath() {
            return iconPath;
        }

        public int getItemType() {
            return itemType;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public String getNewTag() {
            return newTag;
        }

        public String getProductId() {
            return productId;
        }

        public String getRankListTag() {
            return rankListTag;
        }

        public String getRecommendSkuCode() {
            return recommendSkuCode;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public String getSkcDiscountPrice() {
            return skcDiscountPrice;
        }

        public String getSkcIsPromotion() {
            return skcIsPromotion;
        }

        public String getSkcPrice() {
            return skcPrice;
        }

        public String getSkcRetailPrice() {
            return skcRetailPrice;
        }

        public String getSkcReviewScore() {
            return skcReviewScore;
        }

        public String getTitle() {
            return title;
        }

        public void setAppSkcDiscountPrice(String appSkcDiscountPrice) {
            this.appSkcDiscountPrice = appSkcDiscountPrice;
        }

        public void setAppSkcPrice(String appSkcPrice) {
            this.appSkcPrice = appSkcPrice;
        }

        public void setAppSkcRetailPrice(String appSkcRetailPrice) {
            this.appSkcRetailPrice = appSkcRetailPrice;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setExclusivePriceActivityName(String exclusivePriceActivityName) {
            this.exclusivePriceActivityName = exclusivePriceActivityName;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public void setFlashSale(boolean flashSale) {
            this.flashSale = flashSale;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRankListTag(String rankListTag) {
            this.rankListTag = rankListTag;
        }

        public void setRecommendSkuCode(String recommendSkuCode) {
            this.recommendSkuCode = recommendSkuCode;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setSkcDiscountPrice(String skcDiscountPrice) {
            this.skcDiscountPrice = skcDiscountPrice;
        }

        public void setSkcIsPromotion(String skcIsPromotion) {
            this.skcIsPromotion = skcIsPromotion;
        }

        public void setSkcPrice(String skcPrice) {
            this.skcPrice = skcPrice;
        }

        public void setSkcRetailPrice(String skcRetailPrice) {
            this.skcRetailPrice = skcRetailPrice;
        }

        public void setSkcReviewScore(String skcReviewScore) {
            this.skcReviewScore = skcReviewScore;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<MediasBean> getMedias() {
            return medias;
        }

        public void setMedias(List<MediasBean> medias) {
            this.medias = medias;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * One media entry with a sort key, a source string and an int type, each 0 or null when unset.
     */
    public static class MediasBean {
        private int sort;
        private String src;
        private int type;

        public int getSort() {
            return sort;
        }

        public String getSrc() {
            return src;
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

        public void setType(int type) {
            this.type = type;
        }
    }
}
