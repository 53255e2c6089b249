/*
 * Holds a session's product data as a mutable object tree. The top object carries a jump URL
 * string, one flash-session header and a list of ProductBean entries. Each product holds a list of
 * SkcBean entries, and each SkcBean holds media, price, tag and activity data. No method computes
 * anything: every getter returns exactly what the matching setter last stored. Lists, maps and
 * nested objects are kept by reference, so a caller that edits a returned list edits the bean.
 * Fields start as null, zero or false until set, so readers must handle a partly filled tree.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class SessionProductBean {


    /**
     * Null until setAppJumpUrl runs; nothing here supplies a default or checks the string's
     * format.
     */
    private String appJumpUrl;
    /**
     * Single flash-session header for the whole response, null until set; the per-item countDown
     * in SkcBean is stored separately and nothing keeps the two in step.
     */
    private FlashSessionInfoBean flashSessionInfo;
    private List<ProductBean> productList;

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public FlashSessionInfoBean getFlashSessionInfo() {
        return flashSessionInfo;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public void setFlashSessionInfo(FlashSessionInfoBean flashSessionInfo) {
        this.flashSessionInfo = flashSessionInfo;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show through
     * getProductList; passing null leaves callers of the getter to handle null.
     */
    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing
     * SessionProductBean.
     */
    public static class FlashSessionInfoBean {
        /**
         * activityId : 0
         * activityTitle : string
         * countdownTs : 0
         */

        private Integer activityId;
        private String activityTitle;
        /**
         * Primitive long, so an unset countdown reads as 0, whereas activityId is a boxed Integer
         * and reads as null when unset.
         */
        private long countdownTs;

        /**
         * May return null; assigning the result straight to an int unboxes it and throws
         * NullPointerException when no id was set.
         */
        public Integer getActivityId() {
            return activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public long getCountdownTs() {
            return countdownTs;
        }

        public void setActivityId(Integer activityId) {
            this.activityId = activityId;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setCountdownTs(long countdownTs) {
            this.countdownTs = countdownTs;
        }
    }

    /**
     * One product entry: a spuCode paired with its list of SkcBean entries, both null until set
     * and stored by reference.
     */
    public static class ProductBean {
        private List<SkcBean> skcs;
        private String spuCode;

        public List<SkcBean> getSkcs() {
            return skcs;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSkcs(List<SkcBean> skcs) {
            this.skcs = skcs;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }
    }

    /**
     * One SkcBean entry within a product, holding prices, countdown, flash-sale flag, media, tags
     * and activity data, all stored and returned unchanged with no validation or derived values.
     */
    public static class SkcBean {
        /**
         * List of activities kept apart from the single preSaleActivity field; both are set and
         * read independently and nothing here makes them agree.
         */
        private List<PreSaleActivitiesBean> activities;
        /**
         * The three app price fields are Strings, so nothing here checks that they parse as
         * numbers or that discount, price and retail values are ordered; callers must parse them
         * before any arithmetic.
         */
        private String appSkcDiscountPrice;
        private String appSkcPrice;
        private String appSkcRetailPrice;
        private String changeImg;
        private String color;
        /**
         * Primitive long defaulting to 0 when unset, so an absent countdown cannot be told apart
         * from a stored 0.
         */
        private long countDown;
        private String discountRatio;
        private String exclusivePriceActivityName;
        private String firstLunchTime;
        private String flashProgress;
        private String flashProgressDesc;
        /**
         * Defaults to false; read through isFlashSale, the boolean getter form, rather than a get
         * method.
         */
        private boolean flashSale;
        private String iconPath;
        /**
         * itemType, priceType and tagType are plain ints that read as 0 when never set; their
         * codes are not interpreted anywhere in this class.
         */
        private int itemType;
        private String jumpPath;
        private String langCode;
        private List<MediasBean> medias;
        /**
         * Map stored by reference; Map.get returns null for a key that is absent, so lookups need
         * a null check.
         */
        private Map<String, MultiPricesBean> multiPrices;
        private String newTag;
        /**
         * Uses the nested PreSaleActivityBean type of CollectionSkcBean, so this field shares that
         * class's shape instead of defining its own.
         */
        private CollectionSkcBean.PreSaleActivityBean preSaleActivity;
        private int priceType;
        private String productId;
        private String recommendSkuCode;
        private String skcCode;
        private int tagType;
        /**
         * Tag strings kept as given; duplicates and order stay exactly as the stored list holds
         * them.
         */
        private List<String> tags;
        private String title;

        public List<PreSaleActivitiesBean> getActivities() {
            return activities;
        }

        public String getAppSkcDiscountPrice() {
            return appSkcDiscountPrice;
        }

        public String getAppSkcPrice() {
            return appSkcPrice;
        }

        public String getAppSkcRetailPrice() {
            return appSkcRetailPrice;
        }

        public String getChangeImg() {
            return changeImg;
        }

        public String getColor() {
            return color;
        }

        public long getCountDown() {
            return countDown;
        }

        public String getDiscountRatio() {
            return discountRatio;
        }

        public String getExclusivePriceActivityName() {
            return exclusivePriceActivityName;
        }

        public String getFirstLunchTime() {
            return firstLunchTime;
        }

        public String getFlashProgress() {
            return flashProgress;
        }

        public String getFlashProgressDesc() {
            return flashProgressDesc;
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

        public String getLangCode() {
            return langCode;
        }

        public List<MediasBean> getMedias() {
            return medias;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public String getNewTag() {
            return newTag;
        }

        public CollectionSkcBean.PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getProductId() {
            return productId;
        }

        public String getRecommendSkuCode() {
            return recommendSkuCode;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public int getTagType() {
            return tagType;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public void setActivities(List<PreSaleActivitiesBean> activities) {
            this.activities = activities;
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

        public void setChangeImg(String changeImg) {
            this.changeImg = changeImg;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setDiscountRatio(String discountRatio) {
            this.discountRatio = discountRatio;
        }

        public void setExclusivePriceActivityName(String exclusivePriceActivityName) {
            this.exclusivePriceActivityName = exclusivePriceActivityName;
        }

        public void setFirstLunchTime(String firstLunchTime) {
            this.firstLunchTime = firstLunchTime;
        }

        public void setFlashProgress(String flashProgress) {
            this.flashProgress = flashProgress;
        }

        public void setFlashProgressDesc(String flashProgressDesc) {
            this.flashProgressDesc = flashProgressDesc;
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

        public void setLangCode(String langCode) {
            this.langCode = langCode;
        }

        public void setMedias(List<MediasBean> medias) {
            this.medias = medias;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setPreSaleActivity(CollectionSkcBean.PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRecommendSkuCode(String recommendSkuCode) {
            this.recommendSkuCode = recommendSkuCode;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Static nested media entry used by SkcBean's medias list; sort and type are ints defaulting
     * to 0, and nothing here sorts the list by sort.
     */
    public static class MediasBean {
        /**
         * sort : 0
         * src : string
         * type : 0
         */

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
