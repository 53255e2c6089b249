/*
 * Holds the home recommendation feed as plain mutable data, with no logic beyond getters and
 * setters. The outer object carries paging values and a list of entries, and each entry pairs an
 * int dataType with an advertising-position slot and a product slot. An advertising position nests
 * image lists, an icon and SPU groups, whose SKC entries carry media and per-site price maps; a
 * product nests a price-detail block with its own price maps and activity lists. Every setter
 * stores its argument as given, with no checks, so unset objects and lists stay null, ints and
 * booleans stay 0 and false, and lists and maps are shared by reference with the caller.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

/**
 * Top-level page object. offset and totalPage are stored as received, so nothing here keeps offset
 * within totalPage or rejects negative values.
 */
public class HomeRecommendProductBean {

    /**
     * Defaults to 0 when never set, which a caller cannot tell apart from an explicit 0.
     */
    private int offset;
    private int totalPage;
    /**
     * Null until setRecommendDataList is called. The setter keeps the caller's list itself, so
     * later edits to that list show through getRecommendDataList.
     */
    private List<RecommendDataListBean> recommendDataList;

    public int getOffset() {
        return offset;
    }

    public List<RecommendDataListBean> getRecommendDataList() {
        return recommendDataList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRecommendDataList(List<RecommendDataListBean> recommendDataList) {
        this.recommendDataList = recommendDataList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One feed entry. advertisingPositionDTO and product can both be set, or neither can; no code
     * here ties either slot to a dataType value, so callers must null-check the slot they read.
     */
    public static class RecommendDataListBean {

        private AdvertisingPositionDTOBean advertisingPositionDTO;
        /**
         * Plain int with no allowed values checked here; it is 0 when unset.
         */
        private int dataType;
        private ProductsBean product;

        public AdvertisingPositionDTOBean getAdvertisingPositionDTO() {
            return advertisingPositionDTO;
        }

        public int getDataType() {
            return dataType;
        }

        public ProductsBean getProduct() {
            return product;
        }

        public void setAdvertisingPositionDTO(AdvertisingPositionDTOBean advertisingPositionDTO) {
            this.advertisingPositionDTO = advertisingPositionDTO;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setProduct(ProductsBean product) {
            this.product = product;
        }

    }


    /**
     * Product card data. Every price is a String kept verbatim, so a value such as "19.99" is
     * neither parsed nor rounded here; any arithmetic or formatting happens in callers.
     */
    public static class ProductsBean {

        private String imageUrl;
        /**
         * int with no range rule; it defaults to 0.
         */
        private int join;
        private String oldPrice;
        private int itemType;
        private String id_product;
        private String newPrice;
        private String productName;
        private String gaPrice;
        /**
         * exclusivePrice and exclusivePriceActivityName are set separately, so a true flag may
         * come with a null name, and the reverse is also possible.
         */
        private boolean exclusivePrice;
        private String exclusivePriceActivityName;

        /**
         * The field is named isReport, but its accessors are isReport() and setReport(boolean). It
         * is independent of the report and isReportEvent flags in AdvertisingPositionDTOBean.
         */
        private boolean isReport;

        private String shopifyProductId;

        private String recommendedSkuCode;

        /**
         * tags, watermark and newTag are three separate fields. This class sets no precedence
         * among them, so callers choose which one to show.
         */
        private List<String> tags;//新版角标标签
        private String watermark;//角标
        private String newTag;//旧版角标

        private String skcCode;
        /**
         * Null unless set. PriceDetailBean holds its own newTag, flashSale and
         * exclusivePriceActivityName, which are not linked to the same-named fields of this class.
         */
        private PriceDetailBean priceDetail;

        /**
         * ProductsBean, SkcBean and PriceDetailBean each keep a separate flashSale flag, and
         * nothing here keeps them equal.
         */
        private boolean flashSale;          //闪购商品
        private String recommendationId;//服务端返回的埋点id

        /**
         * Reads exclusivePriceActivityName. The accessor pair is spelled
         * getExclusivePriceAvtivityName and setExclusivePriceAvtivityName, so callers must use
         * that spelling.
         */
        public String getExclusivePriceAvtivityName() {
            return exclusivePriceActivityName;
        }

        public String getGaPrice() {
            return gaPrice;
        }

        public String getId_product() {
            return id_product;
        }


        public String getImageUrl() {
            return imageUrl;
        }

        public int getItemType() {
            return itemType;
        }

        public int getJoin() {
            return join;
        }

        public String getNewPrice() {
            return newPrice;
        }


        public String getOldPrice() {
            return oldPrice;
        }

        public String getProductName() {
            return productName;
        }

        public boolean isExclusivePrice() {
            return exclusivePrice;
        }


        public String getShopifyProductId() {
            return shopifyProductId;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getWatermark() {
            return watermark;
        }

        /**
         * Returns the isReport field and pairs with setReport below.
         */
        public boolean isReport() {
            return isReport;
        }

        public void setExclusivePrice(boolean exclusivePrice) {
            this.exclusivePrice = exclusivePrice;
        }

        public void setExclusivePriceAvtivityName(String exclusivePriceActivityName) {
            this.exclusivePriceActivityName = exclusivePriceActivityName;
        }

        public void setGaPrice(String gaPrice) {
            this.gaPrice = gaPrice;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }


        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setJoin(int join) {
            this.join = join;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }


        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }


        /**
         * Writes the isReport field; the parameter name drops the "is" prefix.
         */
        public void setReport(boolean report) {
            isReport = report;
        }

        public void setShopifyProductId(String shopifyProductId) {
            this.shopifyProductId = shopifyProductId;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }

        public String getNewTag() {
            return newTag;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public String getRecommendedSkuCode() {
            return recommendedSkuCode;
        }

        public void setRecommendedSkuCode(String recommendedSkuCode) {
            this.recommendedSkuCode = recommendedSkuCode;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public PriceDetailBean getPriceDetail() {
            return priceDetail;
        }

        public void setPriceDetail(PriceDetailBean priceDetail) {
            this.priceDetail = priceDetail;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public void setFlashSale(boolean flashSale) {
            this.flashSale = flashSale;
        }

        public String getRecommendationId() {
            return recommendationId;
        }

        public void setRecommendationId(String recommendationId) {
            this.recommendationId = recommendationId;
        }
    }

    /**
     * Advertising block. The three timestamps are boxed Long, so they read back null when absent
     * instead of 0, and unboxing such a null into a long throws NullPointerException.
     */
    public static class AdvertisingPositionDTOBean {
        private Long activityEndTimestamp;
        private Long activityStartTimestamp;
        private String androidVideoUrl;
        private String name;
        /**
         * Held beside activityStartTimestamp and activityEndTimestamp with no comparison here. Any
         * countdown is computed by callers; for example, an end of 5000 and a server time of 2000
         * give a difference of 3000.
         */
        private Long serverTimestamp;
        private String videoCoverImageUrl;
        /**
         * Null until set, and stored by reference like the other lists.
         */
        private List<AdvertisingImageListBean> advertisingImageList;

        /**
         * 模版类型
         */
        private int type;

        private String collectionId;
        private String title;
        /**
         * backgroundStyle, layoutStyle, countdownType, position and style are ints with no range
         * checked here, and each defaults to 0 when unset.
         */
        private int backgroundStyle;
        private int layoutStyle;
        private int countdownType;
        private String remark;
        private int position;
        /**
         * report and isReportEvent are two separate flags: report is read by isReport() and
         * isReportEvent by isReportEvent(), and setting one never changes the other.
         */
        private boolean report;
        // 表示是否已经上报
        private boolean isReportEvent;

        // 广告标签标题
        private String titleCopywriting;
        // 广告标签腕部icon
        private IconImageBean iconImage;
        private int style;
        // 结束文案
        private String toEndCopywriting;
        /**
         * Groups SKCs by SPU; it is null until set.
         */
        private List<RespSpuListBean> respSpuList;
        /**
         * Color and alpha stay as text and are not parsed or validated here, so a malformed value
         * surfaces only where a caller parses it.
         */
        private String copywritingColor; // 标题颜色
        private String copywritingColorAlpha; // 背景色透明度
        /**
         * Separate from the linkUrl of each AdvertisingImageListBean; this class sets no
         * precedence between them.
         */
        private String linkUrl;

        /**
         * May return null, since the field is a boxed Long.
         */
        public Long getActivityEndTimestamp() {
            return activityEndTimestamp;
        }

        public Long getActivityStartTimestamp() {
            return activityStartTimestamp;
        }


        public String getAndroidVideoUrl() {
            return androidVideoUrl;
        }

        public String getName() {
            return name;
        }

        public Long getServerTimestamp() {
            return serverTimestamp;
        }

        public String getVideoCoverImageUrl() {
            return videoCoverImageUrl;
        }

        public List<AdvertisingImageListBean> getAdvertisingImageList() {
            return advertisingImageList;
        }

        public void setActivityEndTimestamp(Long activityEndTimestamp) {
            this.activityEndTimestamp = activityEndTimestamp;
        }

        public void setActivityStartTimestamp(Long activityStartTimestamp) {
            this.activityStartTimestamp = activityStartTimestamp;
        }


        public void setAndroidVideoUrl(String androidVideoUrl) {
            this.androidVideoUrl = androidVideoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setServerTimestamp(Long serverTimestamp) {
            this.serverTimestamp = serverTimestamp;
        }

        public void setVideoCoverImageUrl(String videoCoverImageUrl) {
            this.videoCoverImageUrl = videoCoverImageUrl;
        }

        public void setAdvertisingImageList(List<AdvertisingImageListBean> advertisingImageList) {
            this.advertisingImageList = advertisingImageList;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBackgroundStyle() {
            return backgroundStyle;
        }

        public void setBackgroundStyle(int backgroundStyle) {
            this.backgroundStyle = backgroundStyle;
        }

        public int getLayoutStyle() {
            return layoutStyle;
        }

        public void setLayoutStyle(int layoutStyle) {
            this.layoutStyle = layoutStyle;
        }

        public int getCountdownType() {
            return countdownType;
        }

        public void setCountdownType(int countdownType) {
            this.countdownType = countdownType;
        }

        /**
         * Reads the report field, not isReportEvent.
         */
        public boolean isReport() {
            return report;
        }

        public void setReport(boolean report) {
            this.report = report;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isReportEvent() {
            return isReportEvent;
        }

        /**
         * Writes isReportEvent and leaves report untouched.
         */
        public void setReportEvent(boolean reportEvent) {
            isReportEvent = reportEvent;
        }

        public String getTitleCopywriting() {
            return titleCopywriting;
        }

        public void setTitleCopywriting(String titleCopywriting) {
            this.titleCopywriting = titleCopywriting;
        }

        public IconImageBean getIconImage() {
            return iconImage;
        }

        public void setIconImage(IconImageBean iconImage) {
            this.iconImage = iconImage;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getToEndCopywriting() {
            return toEndCopywriting;
        }

        public void setToEndCopywriting(String toEndCopywriting) {
            this.toEndCopywriting = toEndCopywriting;
        }

        public List<RespSpuListBean> getRespSpuList() {
            return respSpuList;
        }

        public void setRespSpuList(List<RespSpuListBean> respSpuList) {
            this.respSpuList = respSpuList;
        }

        /**
         * Any int is accepted, and it is 0 when never set.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCopywritingColor() {
            return copywritingColor;
        }

        public void setCopywritingColor(String copywritingColor) {
            this.copywritingColor = copywritingColor;
        }

        public String getCopywritingColorAlpha() {
            return copywritingColorAlpha;
        }

        public void setCopywritingColorAlpha(String copywritingColorAlpha) {
            this.copywritingColorAlpha = copywritingColorAlpha;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * One advertising image. width and height default to 0 when absent, so a caller computing a
     * ratio must check for 0 first; as ints, 750 / 300 yields 2, not 2.5.
     */
    public static class AdvertisingImageListBean {

        private String imageUrl;
        private String linkUrl;

        private int width;
        private int height;
        /**
         * Independent of the collectionId on AdvertisingPositionDTOBean.
         */
        private String collectionId;

        public String getCollectionId() {
            return collectionId;
        }

        public int getHeight() {
            return height;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Icon with the same width, height and imageUrl shape as AdvertisingImageListBean but no link,
     * so the same zero-default rule applies.
     */
    public static class IconImageBean {

        private int width;
        private int height;
        private String imageUrl;

        public int getHeight() {
            return height;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * One SPU and its SKC list. SkcBean carries its own spuCode, and nothing here checks that it
     * matches this one.
     */
    public static class RespSpuListBean {
        private String spuCode;
        /**
         * Null until set, and stored by reference.
         */
        private List<SkcBean> skcs;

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
     * One SKC. Nearly every value, including prices, stock, scores and shelf days, is a String, so
     * a check such as stock above zero needs parsing by the caller, and as text "10" sorts before
     * "9".
     */
    public static class SkcBean {
        private List<String> tags;
        private String title;
        private String newTag;
        private String jumpPath;
        /**
         * The appSkc* prices and the skc* prices are stored independently; no code here derives
         * one set from the other.
         */
        private String appSkcDiscountPrice;
        private String appSkcRetailPrice;
        private String appSkcPrice;
        private String specialSaleTag;
        private String spuCode;
        private String skcCode;
        private String skcIsPromotion;
        private String skcPrice;
        private String skcRetailPrice;
        private String skcDiscountPrice;
        /**
         * Text, not a count, so a caller must parse it before any arithmetic.
         */
        private String skcStock;
        private String skcShelfStatus;

        //最近一次上架时间
        private String firstLunchTime;

        //上架天数
        private String skcShelfDays;

        private String skcScore;
        private String skcReviewScore;
        private List<MediaBean> medias;
        private List<String> skcSizes;
        private String color;
        private String sort;
        private String iconPath;
        private String productTypeName;
        /**
         * Spelled recommendSkuCode here, while ProductsBean uses recommendedSkuCode.
         */
        private String recommendSkuCode;
        /**
         * Also present on ProductsBean; the two values are not linked.
         */
        private int itemType;
        private String langCode;
        private boolean flashSale;
        private String exclusivePriceActivityName;
        /**
         * int with no range check; it is 0 when unset.
         */
        private int lockFlag;
        //多站点价格集合
        private Map<String, MultiPricesBean> multiPrices;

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

        public String getFirstLunchTime() {
            return firstLunchTime;
        }

        public String getIconPath() {
            return iconPath;
        }


        public String getJumpPath() {
            return jumpPath;
        }

        public String getLangCode() {
            return langCode;
        }

        public int getLockFlag() {
            return lockFlag;
        }

        public List<MediaBean> getMedias() {
            return medias;
        }

        /**
         * Returns the stored map itself, or null. Its String keys and MultiPricesBean values are
         * not checked here.
         */
        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public String getNewTag() {
            return newTag;
        }

        public String getProductTypeName() {
            return productTypeName;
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

        public String getSkcScore() {
            return skcScore;
        }

        public String getSkcShelfDays() {
            return skcShelfDays;
        }

        public String getSkcShelfStatus() {
            return skcShelfStatus;
        }

        /**
         * Returns the stored list by reference, or null when unset.
         */
        public List<String> getSkcSizes() {
            return skcSizes;
        }

        public String getSkcStock() {
            return skcStock;
        }

        public String getSort() {
            return sort;
        }

        public String getSpecialSaleTag() {
            return specialSaleTag;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getItemType() {
            return itemType;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public void setFlashSale(boolean flashSale) {
            this.flashSale = flashSale;
        }

        public String getExclusivePriceActivityName() {
            return exclusivePriceActivityName;
        }

        public void setExclusivePriceActivityName(String exclusivePriceActivityName) {
            this.exclusivePriceActivityName = exclusivePriceActivityName;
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

        public void setFirstLunchTime(String firstLunchTime) {
            this.firstLunchTime = firstLunchTime;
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

        public void setLockFlag(int lockFlag) {
            this.lockFlag = lockFlag;
        }

        public void setMedias(List<MediaBean> medias) {
            this.medias = medias;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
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

        public void setSkcScore(String skcScore) {
            this.skcScore = skcScore;
        }

        public void setSkcShelfDays(String skcShelfDays) {
            this.skcShelfDays = skcShelfDays;
        }

        public void setSkcShelfStatus(String skcShelfStatus) {
            this.skcShelfStatus = skcShelfStatus;
        }

        public void setSkcSizes(List<String> skcSizes) {
            this.skcSizes = skcSizes;
        }

        public void setSkcStock(String skcStock) {
            this.skcStock = skcStock;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSpecialSaleTag(String specialSaleTag) {
            this.specialSaleTag = specialSaleTag;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One media item. sort is a String, so ordering by it as text puts "10" before "9"; type is an
     * int that defaults to 0.
     */
    public static class MediaBean {
        private String sort;
        private String src;
        private int type;

        public String getSort() {
            return sort;
        }

        public String getSrc() {
            return src;
        }

        public int getType() {
            return type;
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
    }

    /**
     * Price detail. It holds the raw skcDiscountPrice and skcRetailPrice beside
     * skcDiscountPriceStr and skcRetailPriceStr, and all four are set separately, so nothing here
     * keeps a raw value and its Str form in step.
     */
    public static class PriceDetailBean {
        //价格类型
        private int priceType;

        /**
         * Text rather than a number; no range is enforced.
         */
        private String discountRatio;

        private String skcDiscountPrice;
        private String skcRetailPrice;
        /**
         * long that defaults to 0 when unset.
         */
        private long countDown;

        private String skcDiscountPriceStr;
        private String skcRetailPriceStr;
        /**
         * flashProgress and flashProgressDesc are stored as text, and no percentage bounds are
         * checked.
         */
        private String flashProgress;
        private String flashProgressDesc;
        /**
         * A map of its own, separate from SkcBean's multiPrices.
         */
        private Map<String, MultiPricesBean> multiPrices;

        /**
         * A list of PreSaleActivitiesBean, while preSaleActivity uses
         * CollectionSkcBean.PreSaleActivityBean; the two are set and read independently.
         */
        private List<PreSaleActivitiesBean> activities;

        private String exclusivePriceActivityName;

        // 商品列表预售活动
        private CollectionSkcBean.PreSaleActivityBean preSaleActivity;

        //是否显示闪购角标信息
        private boolean flashSale;

        private String newTag;

        /**
         * int with no range check; it is 0 when unset.
         */
        private int tagType;

        public List<PreSaleActivitiesBean> getActivities() {
            return activities;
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

        public String getFlashProgress() {
            return flashProgress;
        }

        public String getFlashProgressDesc() {
            return flashProgressDesc;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public String getNewTag() {
            return newTag;
        }

        /**
         * Returns the int price type, which is 0 when never set.
         */
        public int getPriceType() {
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

        public void setActivities(List<PreSaleActivitiesBean> activities) {
            this.activities = activities;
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

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setPriceType(int priceType) {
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

        /**
         * Returns the single pre-sale activity, or null when never set.
         */
        public CollectionSkcBean.PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public void setPreSaleActivity(CollectionSkcBean.PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }
    }
}
