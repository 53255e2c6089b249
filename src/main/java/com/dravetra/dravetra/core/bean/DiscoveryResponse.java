/*
 * Holds one discovery-page response as a tree of plain mutable objects with no logic of their own.
 * The root holds four module objects: banner, featured, new-in and recommend. Each module carries
 * background image fields, a title and a list of its own child type. Banner, featured, card and
 * sub-module entries all end in the same ProductListBean list, which leads to SkcBean variants and
 * then to SkuBean entries. Nothing is filled in or checked here, so every reference field stays
 * null and every primitive stays zero or false until its setter runs.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

/**
 * Root of the tree. Each of the four module fields is independent, so a response may fill any
 * subset of them. Callers must null-check each getter before walking down.
 */
public class DiscoveryResponse {

    /**
     * Each of these four references is null until its setter is called. The setters store the
     * given object itself, so changes made to it later show up through the getter.
     */
    private BannerModuleBean bannerModule;
    private FeaturedModuleBean featuredModule;
    private NewInModuleBean newInModule;
    private RecommendModuleBean recommendModule;

    public BannerModuleBean getBannerModule() {
        return bannerModule;
    }

    public FeaturedModuleBean getFeaturedModule() {
        return featuredModule;
    }

    public NewInModuleBean getNewInModule() {
        return newInModule;
    }

    public RecommendModuleBean getRecommendModule() {
        return recommendModule;
    }

    public void setBannerModule(BannerModuleBean bannerModule) {
        this.bannerModule = bannerModule;
    }

    public void setFeaturedModule(FeaturedModuleBean featuredModule) {
        this.featuredModule = featuredModule;
    }

    public void setNewInModule(NewInModuleBean newInModule) {
        this.newInModule = newInModule;
    }

    public void setRecommendModule(RecommendModuleBean recommendModule) {
        this.recommendModule = recommendModule;
    }

    /**
     * Banner module. Its entries are BannerListBean objects, and each entry can carry its own
     * product list.
     */
    public static class BannerModuleBean {

        /**
         * Height and width are kept as strings and never parsed here. Code that lays out the image
         * must convert them, and must handle null or non-numeric text.
         */
        private String bakImageHeight;
        private String bakImageWidth;
        private String bakUrl;
        /**
         * The key is spelled moduel here and in RecommendModuleBean, but module in
         * FeaturedModuleBean and NewInModuleBean. Anything that reads these values by name must
         * use the exact spelling for each class.
         */
        private String moduel;
        private String title;
        /**
         * Null until set, which is not the same as an empty list. Code that iterates it needs a
         * null check to avoid a NullPointerException.
         */
        private List<BannerListBean> bannerList;

        public String getBakImageHeight() {
            return bakImageHeight;
        }

        public String getBakImageWidth() {
            return bakImageWidth;
        }

        public String getBakUrl() {
            return bakUrl;
        }

        public String getModuel() {
            return moduel;
        }

        public String getTitle() {
            return title;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBakImageHeight(String bakImageHeight) {
            this.bakImageHeight = bakImageHeight;
        }

        public void setBakImageWidth(String bakImageWidth) {
            this.bakImageWidth = bakImageWidth;
        }

        public void setBakUrl(String bakUrl) {
            this.bakUrl = bakUrl;
        }

        public void setModuel(String moduel) {
            this.moduel = moduel;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Stores the caller's list reference directly, with no copy. Adding to or removing from
         * that list afterwards changes what getBannerList returns.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

    }

    /**
     * Featured module. Its entries are FeaturedListBean objects, and each entry holds both cards
     * and products.
     */
    public static class FeaturedModuleBean {

        private String bakImageHeight;
        private String bakImageWidth;
        private String bakUrl;
        /**
         * The field and its accessors use featureList, while the element type is named
         * FeaturedListBean. Anything that binds by name has to use featureList.
         */
        private List<FeaturedListBean> featureList;

        private String title;
        /**
         * Spelled module in this class, unlike the moduel field in the banner and recommend
         * modules.
         */
        private String module;

        public String getBakImageHeight() {
            return bakImageHeight;
        }

        public String getBakImageWidth() {
            return bakImageWidth;
        }

        public String getBakUrl() {
            return bakUrl;
        }

        public String getModule() {
            return module;
        }

        public String getTitle() {
            return title;
        }

        public List<FeaturedListBean> getFeatureList() {
            return featureList;
        }

        public void setBakImageHeight(String bakImageHeight) {
            this.bakImageHeight = bakImageHeight;
        }

        public void setBakImageWidth(String bakImageWidth) {
            this.bakImageWidth = bakImageWidth;
        }

        public void setBakUrl(String bakUrl) {
            this.bakUrl = bakUrl;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setFeatureList(List<FeaturedListBean> featureList) {
            this.featureList = featureList;
        }
    }

    /**
     * New-in module. It is the only module with a bakColor field, and it groups its content into
     * SubModuleListBean entries.
     */
    public static class NewInModuleBean {

        /**
         * A colour value held as plain text. No format is enforced, so whoever draws it must parse
         * it and handle null.
         */
        private String bakColor;
        private String bakImageHeight;
        private String bakImageWidth;
        private String bakUrl;
        /**
         * Each sub-module carries its own bakColor, title and product list, so one module can hold
         * several differently styled groups.
         */
        private List<SubModuleListBean> subModuleList;
        private String title;
        private String module;

        public String getBakColor() {
            return bakColor;
        }

        public String getBakImageHeight() {
            return bakImageHeight;
        }

        public String getBakImageWidth() {
            return bakImageWidth;
        }

        public String getBakUrl() {
            return bakUrl;
        }

        public String getModule() {
            return module;
        }

        public List<SubModuleListBean> getSubModuleList() {
            return subModuleList;
        }

        public String getTitle() {
            return title;
        }

        public void setBakColor(String bakColor) {
            this.bakColor = bakColor;
        }

        public void setBakImageHeight(String bakImageHeight) {
            this.bakImageHeight = bakImageHeight;
        }

        public void setBakImageWidth(String bakImageWidth) {
            this.bakImageWidth = bakImageWidth;
        }

        public void setBakUrl(String bakUrl) {
            this.bakUrl = bakUrl;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setSubModuleList(List<SubModuleListBean> subModuleList) {
            this.subModuleList = subModuleList;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * Recommend module. Unlike the other three modules it holds no product list, only navigation
     * titles and a flag.
     */
    public static class RecommendModuleBean {

        private String bakImageHeight;
        private String bakImageWidth;
        private String bakUrl;
        private String moduel;
        /**
         * A primitive boolean, so it reads false both when it was set to false and when no value
         * was ever set. The two cases cannot be told apart.
         */
        private boolean navShowFlag;
        private String title;
        /**
         * A list of plain strings, not beans. It is null until set, and nothing here ties its
         * length to navShowFlag.
         */
        private List<String> navTitleList;

        public String getBakImageHeight() {
            return bakImageHeight;
        }

        public String getBakImageWidth() {
            return bakImageWidth;
        }

        public String getBakUrl() {
            return bakUrl;
        }

        public String getModuel() {
            return moduel;
        }

        /**
         * A boolean getter uses the is prefix, so bean-style introspection reports this as the
         * property navShowFlag.
         */
        public boolean isNavShowFlag() {
            return navShowFlag;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getNavTitleList() {
            return navTitleList;
        }

        public void setBakImageHeight(String bakImageHeight) {
            this.bakImageHeight = bakImageHeight;
        }

        public void setBakImageWidth(String bakImageWidth) {
            this.bakImageWidth = bakImageWidth;
        }

        public void setBakUrl(String bakUrl) {
            this.bakUrl = bakUrl;
        }

        /**
         * Stores the value as given, with no check against the module spellings used by the other
         * module classes.
         */
        public void setModuel(String moduel) {
            this.moduel = moduel;
        }

        public void setNavShowFlag(boolean navShowFlag) {
            this.navShowFlag = navShowFlag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNavTitleList(List<String> navTitleList) {
            this.navTitleList = navTitleList;
        }
    }

    /**
     * One entry in the banner module's list. Besides its own image and title, it carries an id, a
     * report flag and a product list.
     */
    public static class BannerListBean {

        private String bakImageHeight;
        private String bakImageWidth;
        private String bakUrl;
        private String id;
        /**
         * The field itself is named isReport, but its accessors are isReport and setReport. Bean
         * introspection therefore sees a property named report. A binder that matches by field
         * name looks for isReport, and one that matches by accessor looks for report.
         */
        private boolean isReport;
        /**
         * The order number is kept as a string. Comparing two of them as strings puts "10" before
         * "9", so a numeric order needs them parsed first.
         */
        private String orderNum;
        private String title;
        /**
         * The same ProductListBean type appears under the banner, featured, card and sub-module
         * entries, so code written for one product list works for all of them.
         */
        private List<ProductListBean> productList;
        /**
         * Kept as an opaque string and not checked or parsed anywhere in this class.
         */
        private String collectId;

        public String getBakImageHeight() {
            return bakImageHeight;
        }

        public String getBakImageWidth() {
            return bakImageWidth;
        }

        public String getBakUrl() {
            return bakUrl;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the isReport field. With a primitive boolean this gives false when nothing was
         * set.
         */
        public boolean isReport() {
            return isReport;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getTitle() {
            return title;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setBakImageHeight(String bakImageHeight) {
            this.bakImageHeight = bakImageHeight;
        }

        public void setBakImageWidth(String bakImageWidth) {
            this.bakImageWidth = bakImageWidth;
        }

        public void setBakUrl(String bakUrl) {
            this.bakUrl = bakUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The parameter is named report and is written to the isReport field. No this qualifier is
         * needed because the names differ.
         */
        public void setReport(boolean report) {
            isReport = report;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }
    }

    /**
     * One entry in the featured module. It can hold both a card list and a direct product list,
     * and nothing here says which one is filled or whether both are.
     */
    public static class FeaturedListBean {

        private String bakImageHeight;
        private String bakImageWidth;
        private String bakUrl;
        /**
         * A primitive int, so an unset value reads as 0. Nothing here relates it to the size of
         * cardList or productList. A caller that uses it as a display limit must cap it at the
         * real list size and decide what 0 means.
         */
        private int showNum;
        private String title;
        /**
         * Each card nests one level further, with its own product list. Reaching every product
         * under one featured entry means walking both this list and productList.
         */
        private List<CardListBean> cardList;
        private List<ProductListBean> productList;
        /**
         * A string like the other orderNum fields, so sorting it as text misorders multi-digit
         * values.
         */
        private String orderNum;
        private String collectId;

        public String getBakImageHeight() {
            return bakImageHeight;
        }

        public String getBakImageWidth() {
            return bakImageWidth;
        }

        public String getBakUrl() {
            return bakUrl;
        }

        public int getShowNum() {
            return showNum;
        }

        public String getTitle() {
            return title;
        }

        public List<CardListBean> getCardList() {
            return cardList;
        }

        public void setBakImageHeight(String bakImageHeight) {
            this.bakImageHeight = bakImageHeight;
        }

        public void setBakImageWidth(String bakImageWidth) {
            this.bakImageWidth = bakImageWidth;
        }

        public void setBakUrl(String bakUrl) {
            this.bakUrl = bakUrl;
        }

        public void setShowNum(int showNum) {
            this.showNum = showNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCardList(List<CardListBean> cardList) {
            this.cardList = cardList;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }
    }

    /**
     * A card inside a featured entry. It has the same fields as a banner entry apart from id and
     * the report flag: image, title, order number, collect id and products.
     */
    public static class CardListBean {

        private String bakImageHeight;
        private String bakImageWidth;
        private String bakUrl;
        private String orderNum;
        private String title;
        private List<ProductListBean> productList;
        private String collectId;

        public String getBakImageHeight() {
            return bakImageHeight;
        }

        public String getBakImageWidth() {
            return bakImageWidth;
        }

        public String getBakUrl() {
            return bakUrl;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getTitle() {
            return title;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setBakImageHeight(String bakImageHeight) {
            this.bakImageHeight = bakImageHeight;
        }

        public void setBakImageWidth(String bakImageWidth) {
            this.bakImageWidth = bakImageWidth;
        }

        public void setBakUrl(String bakUrl) {
            this.bakUrl = bakUrl;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }
    }

    /**
     * A group inside the new-in module. It repeats the module's own bakColor and image fields, so
     * each group can carry its own background.
     */
    public static class SubModuleListBean {

        private String bakColor;
        private String bakImageHeight;
        private String bakImageWidth;
        private String bakUrl;
        private String orderNum;
        private String title;
        private List<ProductListBean> productList;
        private String collectId;

        public String getBakColor() {
            return bakColor;
        }

        public String getBakImageHeight() {
            return bakImageHeight;
        }

        public String getBakImageWidth() {
            return bakImageWidth;
        }

        public String getBakUrl() {
            return bakUrl;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getTitle() {
            return title;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setBakColor(String bakColor) {
            this.bakColor = bakColor;
        }

        public void setBakImageHeight(String bakImageHeight) {
            this.bakImageHeight = bakImageHeight;
        }

        public void setBakImageWidth(String bakImageWidth) {
            this.bakImageWidth = bakImageWidth;
        }

        public void setBakUrl(String bakUrl) {
            this.bakUrl = bakUrl;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }
    }

    /**
     * Links one spuCode to its list of colour-level SkcBean variants. It is the shared leaf that
     * all four list types point to.
     */
    public static class ProductListBean {

        private String spuCode;
        /**
         * Null until set. Any of the parent lists can reach a product whose skcs is null, so
         * renderers need a null or empty check here.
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
     * The most detailed record in the tree, with price, stock, sales, tags, flags and nested
     * sizes, media and watermarks. Nearly all values are strings, so anything numeric has to be
     * parsed by the caller.
     */
    public static class SkcBean {

        private String color;
        /**
         * A primitive int code, read as 0 when unset. Its meaning is defined by whoever fills and
         * reads it, not by this class.
         */
        private int priceType;
        /**
         * The discount price, retail price and their app variants are four separate strings. Which
         * one to show is decided outside this class.
         */
        private String skcDiscountPrice;
        private String skcCode;
        private List<String> tags;
        /**
         * A primitive flag, false by default. It is separate from flashProgress and
         * flashProgressDesc, which are plain strings and are not derived from it.
         */
        private boolean flashSale;
        private String appSkcDiscountPrice;
        /**
         * The launch time is kept as a string with no format enforced. Code that compares or shows
         * it must parse it and handle null.
         */
        private String firstLunchTime;
        private String recommendSkuCode;
        private String brand;
        private String title;
        private String discountRatio;
        private String skcScore;
        /**
         * The only wrapper Long among the numeric fields, so it can be null, unlike the int fields
         * that default to 0. Unboxing it into a long, as in long t = getCountDown(), throws a
         * NullPointerException when it was never set.
         */
        private Long countDown;
        private String langCode;
        /**
         * itemType and tagType are primitive ints, so an unset value and an explicit 0 read the
         * same.
         */
        private int itemType;
        /**
         * Sales counts over 7 days, 30 days and in total are all strings. To add or compare them,
         * parse each one first, and decide what null or empty means.
         */
        private String skcSalesLast30;
        private String skcSalesLast7;
        private String skcIsPromotion;
        private String skcShelfDaysTag;
        /**
         * The field is named showExclusivePrice, but its accessors are isExclusivePrice and
         * setExclusivePrice. Bean introspection reports a property named exclusivePrice, while the
         * field name stays showExclusivePrice.
         */
        private boolean showExclusivePrice;
        private String skcReviewScore;
        private String skcPrice;
        private String appSkcRetailPrice;
        private String sort;
        private String skcShelfDays;
        private String skcSalesTotal;
        private int tagType;
        private String skcRetailPrice;
        /**
         * Size-level entries under this variant. Each SkuBean holds its own prices and stock,
         * apart from the variant-level price strings above.
         */
        private List<SkuBean> skus;
        private ProductTypeBean productType;
        private String appSkcPrice;
        private String skcStock;
        private String productId;
        private String skcShelfStatus;
        /**
         * A map from string keys to MultiPricesBean values. The keys are not defined here, and the
         * map is null until set, so lookups need a null check on the map before get.
         */
        private Map<String,MultiPricesBean> multiPrices;
        private String jumpPath;
        /**
         * Null unless set. Code that reads it should treat null as having no pre-sale data.
         */
        private PreSaleActivityBean preSaleActivity;
        /**
         * Watermarks and medias are lists of small beans. Each one is null until set, not empty.
         */
        private List<WaterMarkBean> watermarks;
        private List<MediaBean> medias;
        private String flashProgress;
        private String iconPath;
        /**
         * Exposed through getExclusivePriceAvtivityName and setExclusivePriceAvtivityName.
         * Bean-style property names follow those accessor names, not this field name.
         */
        private String exclusivePriceActivityName;
        private String specialSaleTag;
        private String flashProgressDesc;

        public String getFlashProgressDesc() {
            return flashProgressDesc;
        }

        public void setFlashProgressDesc(String flashProgressDesc) {
            this.flashProgressDesc = flashProgressDesc;
        }

        public String getSpecialSaleTag() {
            return specialSaleTag;
        }

        public void setSpecialSaleTag(String specialSaleTag) {
            this.specialSaleTag = specialSaleTag;
        }

        /**
         * Returns exclusivePriceActivityName. Callers have to use this exact method name, because
         * no accessor is named after the field.
         */
        public String getExclusivePriceAvtivityName() {
            return exclusivePriceActivityName;
        }

        /**
         * The parameter name activityName differs from the field, so the value lands in
         * exclusivePriceActivityName.
         */
        public void setExclusivePriceAvtivityName(String activityName) {
            this.exclusivePriceActivityName = activityName;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getSkcDiscountPrice() {
            return skcDiscountPrice;
        }

        public void setSkcDiscountPrice(String skcDiscountPrice) {
            this.skcDiscountPrice = skcDiscountPrice;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public void setFlashSale(boolean flashSale) {
            this.flashSale = flashSale;
        }

        public String getAppSkcDiscountPrice() {
            return appSkcDiscountPrice;
        }

        public void setAppSkcDiscountPrice(String appSkcDiscountPrice) {
            this.appSkcDiscountPrice = appSkcDiscountPrice;
        }

        public String getFirstLunchTime() {
            return firstLunchTime;
        }

        public void setFirstLunchTime(String firstLunchTime) {
            this.firstLunchTime = firstLunchTime;
        }

        public String getRecommendSkuCode() {
            return recommendSkuCode;
        }

        public void setRecommendSkuCode(String recommendSkuCode) {
            this.recommendSkuCode = recommendSkuCode;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDiscountRatio() {
            return discountRatio;
        }

        public void setDiscountRatio(String discountRatio) {
            this.discountRatio = discountRatio;
        }

        public String getSkcScore() {
            return skcScore;
        }

        public void setSkcScore(String skcScore) {
            this.skcScore = skcScore;
        }

        /**
         * May return null, because the field is a Long wrapper. Check it before doing arithmetic
         * or comparisons that unbox it.
         */
        public Long getCountDown() {
            return countDown;
        }

        public void setCountDown(Long countDown) {
            this.countDown = countDown;
        }

        public String getLangCode() {
            return langCode;
        }

        public void setLangCode(String langCode) {
            this.langCode = langCode;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getSkcSalesLast30() {
            return skcSalesLast30;
        }

        public void setSkcSalesLast30(String skcSalesLast30) {
            this.skcSalesLast30 = skcSalesLast30;
        }

        public String getSkcSalesLast7() {
            return skcSalesLast7;
        }

        public void setSkcSalesLast7(String skcSalesLast7) {
            this.skcSalesLast7 = skcSalesLast7;
        }

        public String getSkcIsPromotion() {
            return skcIsPromotion;
        }

        public void setSkcIsPromotion(String skcIsPromotion) {
            this.skcIsPromotion = skcIsPromotion;
        }

        public String getSkcShelfDaysTag() {
            return skcShelfDaysTag;
        }

        public void setSkcShelfDaysTag(String skcShelfDaysTag) {
            this.skcShelfDaysTag = skcShelfDaysTag;
        }

        /**
         * Reads the showExclusivePrice field and returns false when it was never set.
         */
        public boolean isExclusivePrice() {
            return showExclusivePrice;
        }

        /**
         * Writes showExclusivePrice. Changing this pair of names would change the bean property
         * name that introspection derives.
         */
        public void setExclusivePrice(boolean showExclusivePrice) {
            this.showExclusivePrice = showExclusivePrice;
        }

        public String getSkcReviewScore() {
            return skcReviewScore;
        }

        public void setSkcReviewScore(String skcReviewScore) {
            this.skcReviewScore = skcReviewScore;
        }

        public String getSkcPrice() {
            return skcPrice;
        }

        public void setSkcPrice(String skcPrice) {
            this.skcPrice = skcPrice;
        }

        public String getAppSkcRetailPrice() {
            return appSkcRetailPrice;
        }

        public void setAppSkcRetailPrice(String appSkcRetailPrice) {
            this.appSkcRetailPrice = appSkcRetailPrice;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSkcShelfDays() {
            return skcShelfDays;
        }

        public void setSkcShelfDays(String skcShelfDays) {
            this.skcShelfDays = skcShelfDays;
        }

        public String getSkcSalesTotal() {
            return skcSalesTotal;
        }

        public void setSkcSalesTotal(String skcSalesTotal) {
            this.skcSalesTotal = skcSalesTotal;
        }

        public int getTagType() {
            return tagType;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

        public String getSkcRetailPrice() {
            return skcRetailPrice;
        }

        public void setSkcRetailPrice(String skcRetailPrice) {
            this.skcRetailPrice = skcRetailPrice;
        }

        public List<SkuBean> getSkus() {
            return skus;
        }

        public void setSkus(List<SkuBean> skus) {
            this.skus = skus;
        }

        public ProductTypeBean getProductType() {
            return productType;
        }

        public void setProductType(ProductTypeBean productType) {
            this.productType = productType;
        }

        public String getAppSkcPrice() {
            return appSkcPrice;
        }

        public void setAppSkcPrice(String appSkcPrice) {
            this.appSkcPrice = appSkcPrice;
        }

        public String getSkcStock() {
            return skcStock;
        }

        public void setSkcStock(String skcStock) {
            this.skcStock = skcStock;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSkcShelfStatus() {
            return skcShelfStatus;
        }

        public void setSkcShelfStatus(String skcShelfStatus) {
            this.skcShelfStatus = skcShelfStatus;
        }

        /**
         * Returns the stored map itself, so a caller that changes it changes this object's data.
         */
        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }

        public PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public List<WaterMarkBean> getWatermarks() {
            return watermarks;
        }

        public void setWatermarks(List<WaterMarkBean> watermarks) {
            this.watermarks = watermarks;
        }

        public List<MediaBean> getMedias() {
            return medias;
        }

        public void setMedias(List<MediaBean> medias) {
            this.medias = medias;
        }

        public String getFlashProgress() {
            return flashProgress;
        }

        public void setFlashProgress(String flashProgress) {
            this.flashProgress = flashProgress;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }
    }


    /**
     * One size under a variant, with its own currency, prices, stock and status as strings.
     * Nothing here keeps it consistent with the variant-level price fields.
     */
    public static class SkuBean {

        /**
         * The currency sits beside each sku's prices, so prices from different skus should only be
         * compared after checking that their currencies match.
         */
        private String currency;
        private String discountPrice;
        private String retailPrice;
        private String skuCode;
        private String size;
        /**
         * Stock is a string. An in-stock check must parse it and decide how to treat null or
         * non-numeric text.
         */
        private String stock;
        private String status;
        private String variantId;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVariantId() {
            return variantId;
        }

        public void setVariantId(String variantId) {
            this.variantId = variantId;
        }


    }

    /**
     * A pair of code and display name for the product type. Both are null until set.
     */
    public static class ProductTypeBean {

        private String productTypeCode;
        private String productTypeName;

        public String getProductTypeCode() {
            return productTypeCode;
        }

        public void setProductTypeCode(String productTypeCode) {
            this.productTypeCode = productTypeCode;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }


    }

    /**
     * A watermark is a type code plus a string value. The int type reads 0 when unset, so 0 cannot
     * be told apart from a missing type.
     */
    public static class WaterMarkBean {

        private int watermarkType;
        private String watermarkValue;

        public int getWatermarkType() {
            return watermarkType;
        }

        public void setWatermarkType(int watermarkType) {
            this.watermarkType = watermarkType;
        }

        public String getWatermarkValue() {
            return watermarkValue;
        }

        public void setWatermarkValue(String watermarkValue) {
            this.watermarkValue = watermarkValue;
        }
    }

    /**
     * One media item with a source, a type and a sort key, all strings. Sorting by sort as text
     * puts "10" before "2", so numeric order needs parsing first.
     */
    public static class MediaBean {

        private String sort;
        private String src;
        private String type;

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
