/*
 * Models a product list tied to a video in three layers: the outer bean holds the list, each
 * ProductListBean carries display and price text for one product, and its PriceDetailBean holds
 * detailed pricing with a list of ActivityBean entries. Every level is filled through setters and
 * read through getters with no derivation, so values such as flash-sale state or prices appear in
 * more than one place and the bean never reconciles them. Collections and nested objects are null
 * until set and are stored and returned by reference.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class VideoProductBean {

    /**
     * Null until setProductList runs, unlike the empty list that UserWishListIdResponse starts
     * with, so callers must check for null before iterating.
     */
    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * Describes one product entry; every price here is a String, so any arithmetic needs parsing
     * by the caller, and a null or non-numeric value fails there, not in this bean.
     */
    public static class ProductListBean {

        /**
         * active and itemType are plain ints that default to 0, and this bean assigns no meaning
         * to their values.
         */
        private int active;
        private String discountPrice;
        private boolean exclusivePrice;
        /**
         * exclusivePriceActivityName also exists on PriceDetailBean, and the two copies are
         * independent strings.
         */
        private String exclusivePriceActivityName;
        /**
         * This flashSale and the flashSale in PriceDetailBean are separate booleans that default
         * to false and are set separately, so they can disagree.
         */
        private boolean flashSale;
        private String gaPrice;
        private String imageUrl;
        private int itemType;
        /**
         * jumpPath and imageUrl are stored exactly as given, and the bean does not check their
         * format.
         */
        private String jumpPath;
        /**
         * newPrice, oldPrice, retailPrice, discountPrice and gaPrice are separate strings; none is
         * computed from another, so whoever fills the bean decides whether they agree.
         */
        private String newPrice;
        private String newTag;
        private String oldPrice;
        private String productName;
        private String recommendedSkuCode;
        private String retailPrice;
        private String skcCode;
        /**
         * Nested detail for this product that is null until set, so reading its fields needs a
         * null check on getPriceDetail first.
         */
        private PriceDetailBean priceDetail;

        /**
         * tags is stored and returned as the same list reference, so changes a caller makes
         * through getTags show up in this bean.
         */
        private List<String> tags;
        /**
         * A per-product boolean separate from the VideoBean report flags; it starts false and
         * changes only through setReport.
         */
        private boolean isReport;

        public int getActive() {
            return active;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getExclusivePriceActivityName() {
            return exclusivePriceActivityName;
        }

        public String getGaPrice() {
            return gaPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getItemType() {
            return itemType;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getNewTag() {
            return newTag;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public PriceDetailBean getPriceDetail() {
            return priceDetail;
        }

        public String getProductName() {
            return productName;
        }

        public String getRecommendedSkuCode() {
            return recommendedSkuCode;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public List<String> getTags() {
            return tags;
        }

        public boolean isExclusivePrice() {
            return exclusivePrice;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public boolean isReport() {
            return isReport;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setExclusivePrice(boolean exclusivePrice) {
            this.exclusivePrice = exclusivePrice;
        }

        public void setExclusivePriceActivityName(String exclusivePriceActivityName) {
            this.exclusivePriceActivityName = exclusivePriceActivityName;
        }

        public void setFlashSale(boolean flashSale) {
            this.flashSale = flashSale;
        }

        public void setGaPrice(String gaPrice) {
            this.gaPrice = gaPrice;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setPriceDetail(PriceDetailBean priceDetail) {
            this.priceDetail = priceDetail;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRecommendedSkuCode(String recommendedSkuCode) {
            this.recommendedSkuCode = recommendedSkuCode;
        }

        public void setReport(boolean report) {
            isReport = report;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * Detailed pricing for one product; boxed fields such as countDown and priceType can be null,
     * while the int tagType and the boolean flashSale default to 0 and false.
     */
    public static class PriceDetailBean {

        /**
         * countDown is a nullable Long, whereas ActivityBean.countdown is a primitive long, so a
         * missing value shows as null here and as 0 there.
         */
        private Long countDown;
        private String discountRatio;
        private String exclusivePriceActivityName;
        private String flashProgress;
        private String flashProgressDesc;
        private boolean flashSale;
        /**
         * Maps String keys to MultiPricesBean values; the map is null until set, and its keys are
         * whatever the filler supplies.
         */
        private Map<String, MultiPricesBean> multiPrices;
        /**
         * Null when no value was set, and nothing here links it to the activities list.
         */
        private PreSaleActivityBean preSaleActivity;
        private Integer priceType;
        /**
         * Each price appears twice, as skcDiscountPrice and skcDiscountPriceStr and likewise for
         * the retail price; the two forms are set independently, and the bean never derives one
         * from the other.
         */
        private String skcDiscountPrice;
        private String skcDiscountPriceStr;
        private String skcRetailPrice;
        private String skcRetailPriceStr;
        private int tagType;
        /**
         * Stored by reference and null until setActivities runs, so iterate only after a null
         * check.
         */
        private List<ActivityBean> activities;

        public List<ActivityBean> getActivities() {
            return activities;
        }

        public Long getCountDown() {
            return countDown;
        }

        public String getDiscountRatio() {
            return discountRatio;
        }

        public String getExclusivePriceActivityName() {
            return exclusivePriceActivityName;
        }

        public String getFlashProgress() {
            return flashProgress;
        }

        public String getFlashProgressDesc() {
            return flashProgressDesc;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public Integer getPriceType() {
            return priceType;
        }

        public String getSkcDiscountPrice() {
            return skcDiscountPrice;
        }

        public String getSkcDiscountPriceStr() {
            return skcDiscountPriceStr;
        }

        public String getSkcRetailPrice() {
            return skcRetailPrice;
        }

        public String getSkcRetailPriceStr() {
            return skcRetailPriceStr;
        }

        public int getTagType() {
            return tagType;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public void setActivities(List<ActivityBean> activities) {
            this.activities = activities;
        }

        public void setCountDown(Long countDown) {
            this.countDown = countDown;
        }

        public void setDiscountRatio(String discountRatio) {
            this.discountRatio = discountRatio;
        }

        public void setExclusivePriceActivityName(String exclusivePriceActivityName) {
            this.exclusivePriceActivityName = exclusivePriceActivityName;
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

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public void setPriceType(Integer priceType) {
            this.priceType = priceType;
        }

        public void setSkcDiscountPrice(String skcDiscountPrice) {
            this.skcDiscountPrice = skcDiscountPrice;
        }

        public void setSkcDiscountPriceStr(String skcDiscountPriceStr) {
            this.skcDiscountPriceStr = skcDiscountPriceStr;
        }

        public void setSkcRetailPrice(String skcRetailPrice) {
            this.skcRetailPrice = skcRetailPrice;
        }

        public void setSkcRetailPriceStr(String skcRetailPriceStr) {
            this.skcRetailPriceStr = skcRetailPriceStr;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }
    }

    /**
     * One activity entry: activityId, countdown and discountType are primitives that default to 0,
     * while collectionId is a nullable Integer, so an absent collectionId reads null but an absent
     * activityId reads 0.
     */
    public static class ActivityBean {

        private int activityId;
        private String activityName;
        private Integer collectionId;
        private long countdown;
        private int discountType;
        /**
         * flashSalePrice is kept as text like the other prices, with no parsing here.
         */
        private String flashSalePrice;
        /**
         * isSatisfied is a String, not a boolean, so callers compare its text, and getIsSatisfied
         * returns null if it was never set.
         */
        private String isSatisfied;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public Integer getCollectionId() {
            return collectionId;
        }

        public long getCountdown() {
            return countdown;
        }

        public int getDiscountType() {
            return discountType;
        }

        public String getFlashSalePrice() {
            return flashSalePrice;
        }

        public String getIsSatisfied() {
            return isSatisfied;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setCollectionId(Integer collectionId) {
            this.collectionId = collectionId;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setFlashSalePrice(String flashSalePrice) {
            this.flashSalePrice = flashSalePrice;
        }

        public void setIsSatisfied(String isSatisfied) {
            this.isSatisfied = isSatisfied;
        }
    }
}
