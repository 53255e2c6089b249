/*
 * Holds the display data for one SKC entry in a collection listing: identity codes, title and
 * brand, prices kept as text, flash-sale and stock state, media and tags. It also holds nested
 * beans for A/B test switches, a pre-sale schedule and image or text watermarks. CollectionSpuBean
 * keeps a list of these in its skcs field, so one SPU row carries several entries. Each getter and
 * setter reads or writes its field directly with no validation, so any value, including null for
 * object fields, is stored as given. The three list fields start as empty ArrayLists, while
 * multiPrices, activities, preSaleActivity, abTest, countDown and sameColorBreak start as null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionSkcBean {

    private String brand;
    private boolean changeImg;
    private String color;
    private boolean flashSale;
    /**
     * Progress is carried as text rather than a number, so any arithmetic, such as drawing a bar
     * from it, needs the caller to parse it first; flashProgressDesc is separate text beside it.
     */
    private String flashProgress;
    private String flashProgressDesc;
    private boolean hotSupport;
    private String categoryPredictFlag;
    private String iconPath;
    private boolean inWish;
    /**
     * Like the other int fields here (lockFlag, topFlag, tagType, mediaPosition, priceType,
     * localSaleFlag), this has no range check and reads 0 until set, so a reader cannot tell an
     * explicit 0 from a value that was never filled in.
     */
    private int itemType;
    private int lockFlag;
    private String mark;
    private String newTag;
    private String productId;
    private String recommendSkuCode;
    private String recommendationId;
    private String skcCode;
    private String skcIsPromotion;
    /**
     * Score and stock are strings, like the app prices below, so comparing or summing them needs
     * parsing; for example "10" sorts before "9" as text.
     */
    private String skcScore;
    private String skcStock;
    private String exclusivePriceActivityName;
    private String specialSaleTag;
    private String stockFlag;
    private String title;
    private int topFlag;
    private String langCode;
    private int tagType;
    /**
     * Starts as an empty list rather than null, so a fresh bean can be iterated at once; setTags
     * can still replace it with null.
     */
    private ArrayList<String> tags = new ArrayList<>();
    private ArrayList<MediaBean> medias = new ArrayList<>();
    /**
     * Nothing keeps this within the bounds of medias; a caller indexing medias with it must check
     * the size first, since position 3 on a two-item list would throw.
     */
    private int mediaPosition;
    private boolean select;
    /**
     * A Long wrapper, so it is null until set; unboxing it to a primitive long in that state
     * throws a NullPointerException.
     */
    private Long countDown;
    private String discountRatio;
    private boolean support;
    /**
     * Starts empty, like tags and medias, so callers can add ids without creating the list first.
     */
    private ArrayList<Long> libraryManageIds = new ArrayList<>();
    /**
     * Unlike the list fields this starts null, so lookups need a null check first; once set, get
     * on a key that is absent returns null as usual for a Map.
     */
    private Map<String, MultiPricesBean> multiPrices;

    /**
     * The three app prices are independent strings; nothing here checks that the discount price is
     * below the retail price or that any of them parse as numbers.
     */
    private String appSkcPrice;
    private String appSkcDiscountPrice;
    private String appSkcRetailPrice;
    /**
     * A single pre-sale activity kept apart from the activities list below; each is set on its own
     * and nothing here keeps them consistent.
     */
    private PreSaleActivityBean preSaleActivity;
    private List<PreSaleActivitiesBean> activities;
    private int priceType;
    // 是否满足换色反选
    private Boolean sameColorBreak;
    /**
     * Null until set; the int switches inside it are read through getAbTest(), so callers must
     * check this for null first.
     */
    private AbTestBean abTest;
    private String skcShelfDaysTag;//skc全网上架天数(28天、90天、180天)N天主推款标识
    private int localSaleFlag;// 区域热卖状态 0：非区域热卖款，1：可售区域热卖款
    private String localSaleDeliveryTime;// 预计交付时间

    public AbTestBean getAbTest() {
        return abTest;
    }

    public void setAbTest(AbTestBean abTest) {
        this.abTest = abTest;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getItemType() {
        return itemType;
    }

    public int getLockFlag() {
        return lockFlag;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public ArrayList<MediaBean> getMedias() {
        return medias;
    }

    public String getNewTag() {
        return newTag;
    }

    public String getProductId() {
        return productId;
    }

    public String getRecommendSkuCode() {
        return recommendSkuCode;
    }

    public String getRecommendationId() {
        return recommendationId;
    }

    public String getSkcCode() {
        return skcCode;
    }

    public String getSkcStock() {
        return skcStock;
    }

    /**
     * Reads exclusivePriceActivityName; the accessor name is spelled differently from the field,
     * so code that finds this property by name must use the accessor's exact spelling.
     */
    public String getExclusivePriceAvtivityName() {
        return exclusivePriceActivityName;
    }

    public String getSpecialSaleTag() {
        return specialSaleTag;
    }

    public String getStockFlag() {
        return stockFlag;
    }

    public String getTitle() {
        return title;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public boolean isInWish() {
        return inWish;
    }

    public boolean isSupport() {
        return support;
    }

    public boolean isHotSupport() {
        return hotSupport;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setInWish(boolean inWish) {
        this.inWish = inWish;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Stores the reference it is given; passing null makes getMedias return null instead of the
     * empty list the field starts with.
     */
    public void setMedias(ArrayList<MediaBean> medias) {
        this.medias = medias;
    }

    public void setNewTag(String newTag) {
        this.newTag = newTag;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRecommendSkuCode(String recommendSkuCode) {
        this.recommendSkuCode = recommendSkuCode;
    }

    public void setRecommendationId(String recommendationId) {
        this.recommendationId = recommendationId;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }

    public void setSkcStock(String skcStock) {
        this.skcStock = skcStock;
    }

    public void setExclusivePriceAvtivityName(String exclusivePriceAvtivityName) {
        this.exclusivePriceActivityName = exclusivePriceAvtivityName;
    }

    public void setSpecialSaleTag(String specialSaleTag) {
        this.specialSaleTag = specialSaleTag;
    }

    public void setStockFlag(String stockFlag) {
        this.stockFlag = stockFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public void setHotSupport(boolean hotSupport) {
        this.hotSupport = hotSupport;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this bean.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public int getMediaPosition() {
        return mediaPosition;
    }

    public void setMediaPosition(int mediaPosition) {
        this.mediaPosition = mediaPosition;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * May return null, see the countDown field.
     */
    public Long getCountDown() {
        return countDown;
    }

    public void setCountDown(Long countDown) {
        this.countDown = countDown;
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

    public String getFlashProgress() {
        return flashProgress;
    }

    public String getFlashProgressDesc() {
        return flashProgressDesc;
    }

    public boolean isFlashSale() {
        return flashSale;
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

    public boolean isChangeImg() {
        return changeImg;
    }

    public void setChangeImg(boolean changeImg) {
        this.changeImg = changeImg;
    }

    public String getSkcIsPromotion() {
        return skcIsPromotion;
    }

    public void setSkcIsPromotion(String skcIsPromotion) {
        this.skcIsPromotion = skcIsPromotion;
    }

    public String getCategoryPredictFlag() {
        return categoryPredictFlag;
    }

    public void setCategoryPredictFlag(String categoryPredictFlag) {
        this.categoryPredictFlag = categoryPredictFlag;
    }

    public ArrayList<Long> getLibraryManageIds() {
        return libraryManageIds;
    }

    public void setLibraryManageIds(ArrayList<Long> libraryManageIds) {
        this.libraryManageIds = libraryManageIds;
    }

    /**
     * Returns null when setMultiPrices was never called.
     */
    public Map<String, MultiPricesBean> getMultiPrices() {
        return multiPrices;
    }

    public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
        this.multiPrices = multiPrices;
    }

    public String getAppSkcPrice() {
        return appSkcPrice;
    }

    public void setAppSkcPrice(String appSkcPrice) {
        this.appSkcPrice = appSkcPrice;
    }

    public String getAppSkcDiscountPrice() {
        return appSkcDiscountPrice;
    }

    public void setAppSkcDiscountPrice(String appSkcDiscountPrice) {
        this.appSkcDiscountPrice = appSkcDiscountPrice;
    }

    public String getAppSkcRetailPrice() {
        return appSkcRetailPrice;
    }

    public void setAppSkcRetailPrice(String appSkcRetailPrice) {
        this.appSkcRetailPrice = appSkcRetailPrice;
    }

    public PreSaleActivityBean getPreSaleActivity() {
        return preSaleActivity;
    }

    public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
        this.preSaleActivity = preSaleActivity;
    }

    /**
     * Returns null until setActivities is called, since this list, unlike tags and medias, has no
     * starting value.
     */
    public List<PreSaleActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<PreSaleActivitiesBean> activities) {
        this.activities = activities;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    /**
     * Returns the wrapper unchanged, so writing if (bean.isSameColorBreak()) unboxes it and throws
     * when it is null; Boolean.TRUE.equals(bean.isSameColorBreak()) treats null as false.
     */
    public Boolean isSameColorBreak() {
        return sameColorBreak;
    }

    public void setSameColorBreak(Boolean sameColorBreak) {
        this.sameColorBreak = sameColorBreak;
    }

    public String getSkcShelfDaysTag() {
        return skcShelfDaysTag;
    }

    public void setSkcShelfDaysTag(String skcShelfDaysTag) {
        this.skcShelfDaysTag = skcShelfDaysTag;
    }

    public int getLocalSaleFlag() {
        return localSaleFlag;
    }

    public void setLocalSaleFlag(int localSaleFlag) {
        this.localSaleFlag = localSaleFlag;
    }

    public String getLocalSaleDeliveryTime() {
        return localSaleDeliveryTime;
    }

    public void setLocalSaleDeliveryTime(String localSaleDeliveryTime) {
        this.localSaleDeliveryTime = localSaleDeliveryTime;
    }

    /**
     * Static, so it can be built without a CollectionSkcBean. Its three switches are ints rather
     * than booleans: any value other than 1 or 0 is stored unchanged, and each reads 0 until set,
     * which matches the 'not hit / not shown / no' meaning given in the field notes.
     */
    public static class AbTestBean {

        // 是否命中新的排序 1、命中新的排序  0、不命中
        private int newSupport;

        // 是否展示同色反选 1、展示  0、不展示
        private int sameColorBreakup;

        // AB测是否干预：0-否、1-是
        private int abTestIntervention;

        public int getNewSupport() {
            return newSupport;
        }

        public void setNewSupport(int newSupport) {
            this.newSupport = newSupport;
        }

        public int getSameColorBreakup() {
            return sameColorBreakup;
        }

        public void setSameColorBreakup(int sameColorBreakup) {
            this.sameColorBreakup = sameColorBreakup;
        }

        public int getAbTestIntervention() {
            return abTestIntervention;
        }

        public void setAbTestIntervention(int abTestIntervention) {
            this.abTestIntervention = abTestIntervention;
        }
    }

    /**
     * Groups one pre-sale's prices and its deposit and balance windows. The four times are plain
     * longs that read 0 until set, and nothing here checks that each start comes before its end or
     * that the deposit window comes before the balance window.
     */
    public static class PreSaleActivityBean {

        // key:码数+预售+货币code
        private Map<String, MultiPricesBean> multiPrices;

        //预售价
        private String preSalePrice;
        //预售省钱
        private String saveAmount;

        // 预付开始时间
        private long depositPaymentStartTime;

        // 预付结束时间
        private long depositPaymentEndTime;

        // 尾款开始时间
        private long balancePaymentStartTime;

        // 尾款结束时间
        private long balancePaymentEndTime;


        /**
         * depositAmount and balanceAmount are text, like preSalePrice and saveAmount; nothing here
         * relates them to each other, so any sum or difference must be worked out by callers after
         * parsing.
         */
        private String depositAmount;

        private String balanceAmount;


        public String getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }


        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }


        /**
         * Keys follow the form described on the field; this getter returns null until
         * setMultiPrices is called.
         */
        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public String getPreSalePrice() {
            return preSalePrice;
        }

        public void setPreSalePrice(String preSalePrice) {
            this.preSalePrice = preSalePrice;
        }

        public String getSaveAmount() {
            return saveAmount;
        }

        public void setSaveAmount(String saveAmount) {
            this.saveAmount = saveAmount;
        }

        /**
         * Reads 0 both when set to 0 and when never set, since a primitive long defaults to 0; the
         * same holds for the other three time getters.
         */
        public long getDepositPaymentStartTime() {
            return depositPaymentStartTime;
        }

        public void setDepositPaymentStartTime(long depositPaymentStartTime) {
            this.depositPaymentStartTime = depositPaymentStartTime;
        }

        public long getDepositPaymentEndTime() {
            return depositPaymentEndTime;
        }

        public void setDepositPaymentEndTime(long depositPaymentEndTime) {
            this.depositPaymentEndTime = depositPaymentEndTime;
        }

        public long getBalancePaymentStartTime() {
            return balancePaymentStartTime;
        }

        public void setBalancePaymentStartTime(long balancePaymentStartTime) {
            this.balancePaymentStartTime = balancePaymentStartTime;
        }

        public long getBalancePaymentEndTime() {
            return balancePaymentEndTime;
        }

        public void setBalancePaymentEndTime(long balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }
    }

    /**
     * 搜索图片水印和文字水印
     **/
    public static class WarerMark {

        /**
         * 水印类型（1价格；2图片；3折扣；4标签；5备注；6限时秒杀；7自定义文字；8自定义图片）
         */
        private String watermarkType;

        /**
         * 水印值
         */
        private String watermarkValue;

        /**
         * The type is kept as a String even though the listed types are the numbers 1 to 8, so
         * checks must use string equality, for example "6".equals(getWatermarkType()), not a
         * numeric comparison.
         */
        public String getWatermarkType() {
            return watermarkType;
        }

        public void setWatermarkType(String watermarkType) {
            this.watermarkType = watermarkType;
        }

        /**
         * One String serves every watermark type listed above, so how its content is read depends
         * on watermarkType.
         */
        public String getWatermarkValue() {
            return watermarkValue;
        }

        public void setWatermarkValue(String watermarkValue) {
            this.watermarkValue = watermarkValue;
        }
    }
}
