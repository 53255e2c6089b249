/*
 * Models a page of recommended products: an abType string, a total page count and a list of
 * SkcBean entries, each nesting price detail, product type, SKU, media and watermark objects.
 * Every class here only stores values, and lists or maps handed to a setter stay shared with the
 * caller. No field is derived from another, so the string prices on SkcBean and the Double prices
 * in PriceDetailBean can disagree. Unset object fields are null and unset primitives are 0 or
 * false, so nested access such as getPriceDetail().getActivities() needs guards.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

/**
 * detail recommend
 */

public class CommodityRecommendBean {
    /**
     * abType is a string returned as stored, and no code in this class branches on it.
     */
    private String abType;
    /**
     * totalPage is an int that reads 0 when never set, the same value a real empty result would
     * hold. It is not checked against the size of skcs.
     */
    private int totalPage;
    /**
     * skcs is null until setSkcs runs. The list reference is kept, not copied, so edits the caller
     * makes after setting it appear here.
     */
    private List<SkcBean> skcs;

    public String getAbType() {
        return abType;
    }

    public List<SkcBean> getSkcs() {
        return skcs;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setAbType(String abType) {
        this.abType = abType;
    }

    public void setSkcs(List<SkcBean> skcs) {
        this.skcs = skcs;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One recommended product colour entry. It mixes primitives (itemType, status, type,
     * flashSale, isReport) that default to 0 or false with a boxed categoryId that can be null.
     * Unboxing getCategoryId() into an int throws NullPointerException when the id was never set.
     */
    public static class SkcBean {
        private Integer categoryId;
        private String color;
        /**
         * createTime, updateTime and firstLunchTime are raw strings with no parsing and no
         * ordering check.
         */
        private String createTime;
        private String currency;
        /**
         * This exclusivePriceActivityName is separate from the field of the same name in
         * PriceDetailBean; neither is copied into the other.
         */
        private String exclusivePriceActivityName;
        private String firstLunchTime;
        /**
         * flashSale exists both here and on PriceDetailBean. The two booleans are stored
         * separately and both default to false.
         */
        private boolean flashSale;
        private String iconPath;
        private int itemType;
        private String jumpPath;
        private String modelCode;
        /**
         * newTag also appears on PriceDetailBean, with no link between the two.
         */
        private String newTag;
        /**
         * priceDetail is null unless set, so a chained call such as
         * getPriceDetail().getSkcRetailPrice() needs a null check first.
         */
        private PriceDetailBean priceDetail;
        private String productId;
        private ProductTypeBean productType;
        private String recommendationId;
        private String skcCode;
        /**
         * The three SKC prices are plain strings, unlike the Double prices in PriceDetailBean. No
         * conversion happens in either direction, so callers that compare or sum them must parse
         * the strings and handle null.
         */
        private String skcDiscountPrice;
        private String skcPrice;
        private String skcRetailPrice;
        /**
         * sort is a String, so ordering by it compares text unless the caller parses it; for
         * example, "10" sorts before "9" lexically.
         */
        private String sort;
        private int status;
        private String strategySource;
        private String title;
        private int type;
        private String updateTime;
        /**
         * The four list fields (skus, medias, watermarks, tags) are null until set and share their
         * reference with whatever list was passed in.
         */
        private List<SkuBean> skus;
        private List<MediaBean> medias;
        private List<WaterMarkBean> watermarks;
        private List<String> tags;
        /**
         * The field is named isReport, but its accessors are isReport() and setReport(boolean).
         * The setter can assign without this. because its parameter, report, does not shadow the
         * field; the value defaults to false.
         */
        private boolean isReport;

        public Integer getCategoryId() {
            return categoryId;
        }

        public String getColor() {
            return color;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrency() {
            return currency;
        }

        public String getExclusivePriceAvtivityName() {
            return exclusivePriceActivityName;
        }

        public String getFirstLunchTime() {
            return firstLunchTime;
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

        public String getModelCode() {
            return modelCode;
        }

        public String getNewTag() {
            return newTag;
        }

        public PriceDetailBean getPriceDetail() {
            return priceDetail;
        }

        public String getProductId() {
            return productId;
        }

        public ProductTypeBean getProductType() {
            return productType;
        }

        public String getRecommendationId() {
            return recommendationId;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public String getSkcDiscountPrice() {
            return skcDiscountPrice;
        }

        public String getSkcPrice() {
            return skcPrice;
        }

        public String getSkcRetailPrice() {
            return skcRetailPrice;
        }

        public String getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getStrategySource() {
            return strategySource;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public List<SkuBean> getSkus() {
            return skus;
        }

        public List<MediaBean> getMedias() {
            return medias;
        }

        public List<WaterMarkBean> getWatermarks() {
            return watermarks;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setExclusivePriceAvtivityName(String exclusivePriceActivityName) {
            this.exclusivePriceActivityName = exclusivePriceActivityName;
        }

        public void setFirstLunchTime(String firstLunchTime) {
            this.firstLunchTime = firstLunchTime;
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

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setPriceDetail(PriceDetailBean priceDetail) {
            this.priceDetail = priceDetail;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductType(ProductTypeBean productType) {
            this.productType = productType;
        }

        public void setRecommendationId(String recommendationId) {
            this.recommendationId = recommendationId;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setSkcDiscountPrice(String skcDiscountPrice) {
            this.skcDiscountPrice = skcDiscountPrice;
        }

        public void setSkcPrice(String skcPrice) {
            this.skcPrice = skcPrice;
        }

        public void setSkcRetailPrice(String skcRetailPrice) {
            this.skcRetailPrice = skcRetailPrice;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStrategySource(String strategySource) {
            this.strategySource = strategySource;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setSkus(List<SkuBean> skus) {
            this.skus = skus;
        }

        public void setMedias(List<MediaBean> medias) {
            this.medias = medias;
        }

        public void setWatermarks(List<WaterMarkBean> watermarks) {
            this.watermarks = watermarks;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public boolean isReport() {
            return isReport;
        }

        public void setReport(boolean report) {
            isReport = report;
        }
    }

    /**
     * Price and promotion detail for one SKC. Prices are held twice, as nullable Double values and
     * as preformatted strings, and neither is derived from the other. A caller that updates
     * skcRetailPrice must therefore also update skcRetailPriceStr if both are shown.
     */
    public static class PriceDetailBean {
        /**
         * countDown is a boxed Long, so it is null when absent, and unboxing it for arithmetic
         * without a null check throws NullPointerException.
         */
        private Long countDown;
        /**
         * discountRatio is kept as a string and is not computed from the two prices.
         */
        private String discountRatio;
        private String exclusivePriceActivityName;
        private String newTag;
        /**
         * priceType and tagType are primitive ints that read 0 when unset, so a 0 cannot be told
         * apart from a missing value.
         */
        private int priceType;
        /**
         * skcDiscountPrice and skcRetailPrice are Double and may be null. Comparing two of them
         * with == compares object identity rather than value, so use equals or doubleValue()
         * instead.
         */
        private Double skcDiscountPrice;
        private String skcDiscountPriceStr;
        private Double skcRetailPrice;
        private String skcRetailPriceStr;
        private int tagType;
        /**
         * activities is null until set and shares its reference with the list passed in.
         */
        private List<ActivitiesBean> activities;
        /**
         * multiPrices maps a String key to a RecommendPriceBean. Map.get returns null for an
         * absent key, and the whole map is null until set.
         */
        private Map<String, RecommendPriceBean> multiPrices;
        /**
         * flashProgress and flashProgressDesc are both strings with no link to each other or to
         * flashSale.
         */
        private String flashProgress;
        private String flashProgressDesc;
        private boolean flashSale;
        /**
         * PreSaleActivityBean has no import here, so it resolves from this same package; the field
         * is null until set.
         */
        private PreSaleActivityBean preSaleActivity;

        public List<ActivitiesBean> getActivities() {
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

        public Map<String, RecommendPriceBean> getMultiPrices() {
            return multiPrices;
        }

        public String getNewTag() {
            return newTag;
        }

        public PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public int getPriceType() {
            return priceType;
        }

        public Double getSkcDiscountPrice() {
            return skcDiscountPrice;
        }

        public String getSkcDiscountPriceStr() {
            return skcDiscountPriceStr;
        }

        public Double getSkcRetailPrice() {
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

        public void setActivities(List<ActivitiesBean> activities) {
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

        public void setMultiPrices(Map<String, RecommendPriceBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setSkcDiscountPrice(Double skcDiscountPrice) {
            this.skcDiscountPrice = skcDiscountPrice;
        }

        public void setSkcDiscountPriceStr(String skcDiscountPriceStr) {
            this.skcDiscountPriceStr = skcDiscountPriceStr;
        }

        public void setSkcRetailPrice(Double skcRetailPrice) {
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
     * Identifies one activity by id and type. Both are boxed Integers, so either can be null, and
     * code that unboxes them must check first.
     */
    public static class ActivitiesBean {
        private Integer activityId;
        private Integer type;

        public Integer getActivityId() {
            return activityId;
        }

        public Integer getType() {
            return type;
        }

        public void setActivityId(Integer activityId) {
            this.activityId = activityId;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * One value of PriceDetailBean.multiPrices: a base price and a show price, each as a bare
     * string and as a string with currency. All four are set independently, so nothing guarantees
     * that basePriceWithCur contains basePrice.
     */
    public static class RecommendPriceBean {
        private String basePrice;
        private String basePriceWithCur;
        private String showPrice;
        private String showPriceWithCur;

        public String getBasePrice() {
            return basePrice;
        }

        public String getBasePriceWithCur() {
            return basePriceWithCur;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getShowPriceWithCur() {
            return showPriceWithCur;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        public void setBasePriceWithCur(String basePriceWithCur) {
            this.basePriceWithCur = basePriceWithCur;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public void setShowPriceWithCur(String showPriceWithCur) {
            this.showPriceWithCur = showPriceWithCur;
        }
    }

    /**
     * Pairs a product type code with its display name; both are strings held as given.
     */
    public static class ProductTypeBean {
        private String productTypeCode;
        private String productTypeName;

        public String getProductTypeCode() {
            return productTypeCode;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeCode(String productTypeCode) {
            this.productTypeCode = productTypeCode;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }
    }

    /**
     * One size variant within an SkcBean. recommend and status are primitives that default to
     * false and 0. weight is a string kept apart from weightUnit, so a reader needing a numeric
     * weight must parse it and pair it with the unit.
     */
    public static class SkuBean {
        private boolean recommend;
        private String createTime;
        /**
         * localSize and size are stored separately, and neither is derived from the other.
         */
        private String localSize;
        private String size;
        private String skuCode;
        /**
         * sort is a string here too, so the same text-ordering caveat as in SkcBean applies.
         */
        private String sort;
        private int status;
        private String updateTime;
        private String variantId;
        private String weight;
        private String weightUnit;

        public String getCreateTime() {
            return createTime;
        }

        public String getLocalSize() {
            return localSize;
        }

        public String getSize() {
            return size;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getVariantId() {
            return variantId;
        }

        public String getWeight() {
            return weight;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLocalSize(String localSize) {
            this.localSize = localSize;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVariantId(String variantId) {
            this.variantId = variantId;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }
    }

    /**
     * One media item for an SKC. src holds its location, type is an int that reads 0 when unset,
     * and sort is again a string.
     */
    public static class MediaBean {
        private String mediaId;
        private String sort;
        private String src;
        private int type;
        private String uniqueCode;

        public String getMediaId() {
            return mediaId;
        }

        public String getSort() {
            return sort;
        }

        public String getSrc() {
            return src;
        }

        public int getType() {
            return type;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }

    /**
     * Pairs an int watermarkType with a string watermarkValue. This class attaches no meaning to
     * either value, and an unset type reads 0.
     */
    public static class WaterMarkBean {
        private int watermarkType;
        private String watermarkValue;

        public int getWatermarkType() {
            return watermarkType;
        }

        public String getWatermarkValue() {
            return watermarkValue;
        }

        public void setWatermarkType(int watermarkType) {
            this.watermarkType = watermarkType;
        }

        public void setWatermarkValue(String watermarkValue) {
            this.watermarkValue = watermarkValue;
        }
    }
}
