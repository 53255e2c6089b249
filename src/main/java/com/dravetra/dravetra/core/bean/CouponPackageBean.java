/*
 * Holds coupon-package data for a page: three lists of packages, an activity detail block, a
 * waterfall-flow block of collections, and a list of email strings. Each package
 * (CouponPackageListBean) nests its coupons as the nested CouponListBean, its rule lines, and a
 * map of MultiPricesBean values keyed by string, alongside SKU codes, prices, stock and redeem
 * fields. Every class is a plain holder: getters return the stored references, reference fields
 * start null, and nothing keeps the three package lists consistent with one another.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class CouponPackageBean {

    /**
     * Three separate lists; nothing here checks whether the same package sits in more than one
     * list, or keeps the lists in step.
     */
    private List<CouponPackageListBean> allCouponPackageList;
    private List<CouponPackageListBean> availableCouponPackageList;
    private List<CouponPackageListBean> boughtCouponPackageList;
    /**
     * The detail and waterfall blocks are single objects, each null until set, so callers should
     * check them before reading their fields.
     */
    private ActivityDetailBean couponPackageActivityDetail;
    private WaterfallsFlowBean couponPackageWaterfallsFlow;
    /**
     * Plain strings with no format check.
     */
    private List<String> emailList;

    public List<CouponPackageListBean> getAllCouponPackageList() {
        return allCouponPackageList;
    }

    /**
     * Each list getter returns the stored list itself, so changes made through it appear in this
     * object.
     */
    public List<CouponPackageListBean> getAvailableCouponPackageList() {
        return availableCouponPackageList;
    }

    public List<CouponPackageListBean> getBoughtCouponPackageList() {
        return boughtCouponPackageList;
    }

    public ActivityDetailBean getCouponPackageActivityDetail() {
        return couponPackageActivityDetail;
    }

    public WaterfallsFlowBean getCouponPackageWaterfallsFlow() {
        return couponPackageWaterfallsFlow;
    }

    public List<String> getEmailList() {
        return emailList;
    }

    public void setAllCouponPackageList(List<CouponPackageListBean> allCouponPackageList) {
        this.allCouponPackageList = allCouponPackageList;
    }

    public void setAvailableCouponPackageList(List<CouponPackageListBean> availableCouponPackageList) {
        this.availableCouponPackageList = availableCouponPackageList;
    }

    public void setBoughtCouponPackageList(List<CouponPackageListBean> boughtCouponPackageList) {
        this.boughtCouponPackageList = boughtCouponPackageList;
    }

    public void setCouponPackageActivityDetail(ActivityDetailBean couponPackageActivityDetail) {
        this.couponPackageActivityDetail = couponPackageActivityDetail;
    }

    public void setCouponPackageWaterfallsFlow(WaterfallsFlowBean couponPackageWaterfallsFlow) {
        this.couponPackageWaterfallsFlow = couponPackageWaterfallsFlow;
    }

    public void setEmailList(List<String> emailList) {
        this.emailList = emailList;
    }

    /**
     * Activity page text: two image fields, a path, rule text and a go-use text, all strings set
     * and read back unchanged.
     */
    public static class ActivityDetailBean {

        private String activityPageImageOne;
        private String activityPageImageTwo;
        private String activityPath;
        private String activityRule;
        private String goUseText;

        public String getActivityPageImageOne() {
            return activityPageImageOne;
        }

        public String getActivityPageImageTwo() {
            return activityPageImageTwo;
        }

        public String getActivityPath() {
            return activityPath;
        }

        public String getActivityRule() {
            return activityRule;
        }

        public String getGoUseText() {
            return goUseText;
        }

        public void setActivityPageImageOne(String activityPageImageOne) {
            this.activityPageImageOne = activityPageImageOne;
        }

        public void setActivityPageImageTwo(String activityPageImageTwo) {
            this.activityPageImageTwo = activityPageImageTwo;
        }

        public void setActivityPath(String activityPath) {
            this.activityPath = activityPath;
        }

        public void setActivityRule(String activityRule) {
            this.activityRule = activityRule;
        }

        public void setGoUseText(String goUseText) {
            this.goUseText = goUseText;
        }
    }


    /**
     * A main title over a list of collections, each a CollectionListBean with an id and a title.
     */
    public static class WaterfallsFlowBean {

        private List<CollectionListBean> collectionList;
        private String mainTitle;

        public List<CollectionListBean> getCollectionList() {
            return collectionList;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public void setCollectionList(List<CollectionListBean> collectionList) {
            this.collectionList = collectionList;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

    }

    /**
     * Id and title are both held as text and are null until set.
     */
    public static class CollectionListBean {

        private String collectionId;
        private String collectionTitle;

        public String getCollectionId() {
            return collectionId;
        }

        public String getCollectionTitle() {
            return collectionTitle;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setCollectionTitle(String collectionTitle) {
            this.collectionTitle = collectionTitle;
        }

    }

    /**
     * This nested class shares its simple name with the top-level CouponListBean in the same
     * package; inside CouponPackageBean the simple name resolves to this nested one, so code
     * elsewhere must write CouponPackageBean.CouponListBean to reach it.
     */
    public static class CouponListBean {

        private String conditionStr;
        private String couponCode;
        private String couponId;
        private String couponName;
        /**
         * Expiry and redeem days are strings, not dates, so no range or ordering is enforced here.
         */
        private String expiredDay;
        /**
         * The fields are named isOverdue and isUsed, but the accessor pairs are
         * isOverdue/setOverdue and isUsed/setUsed, so JavaBeans-style tools see the properties as
         * overdue and used; both are primitives and read false until set.
         */
        private boolean isOverdue;
        private boolean isUsed;
        private String redeemDay;
        private String remark;

        public String getConditionStr() {
            return conditionStr;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getExpiredDay() {
            return expiredDay;
        }

        public String getRedeemDay() {
            return redeemDay;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isOverdue() {
            return isOverdue;
        }

        public boolean isUsed() {
            return isUsed;
        }

        public void setConditionStr(String conditionStr) {
            this.conditionStr = conditionStr;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setExpiredDay(String expiredDay) {
            this.expiredDay = expiredDay;
        }

        public void setOverdue(boolean overdue) {
            // Assigns the field without this. because the parameter name differs from the field
            // name.
            isOverdue = overdue;
        }

        public void setRedeemDay(String redeemDay) {
            this.redeemDay = redeemDay;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUsed(boolean used) {
            isUsed = used;
        }

    }

    /**
     * One rule line of a package: a rule name, condition text and a remark.
     */
    public static class CouponPackageRuleListBean {

        private String conditionStr;
        private String couponRuleName;
        private String remark;

        public String getConditionStr() {
            return conditionStr;
        }

        public String getCouponRuleName() {
            return couponRuleName;
        }

        public String getRemark() {
            return remark;
        }

        public void setConditionStr(String conditionStr) {
            this.conditionStr = conditionStr;
        }

        public void setCouponRuleName(String couponRuleName) {
            this.couponRuleName = couponRuleName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

    }

    /**
     * One package offer. Its id, item type and stock are Integer objects, so unlike the int fields
     * they can be null, and unboxing a null one into an int throws NullPointerException.
     */
    public static class CouponPackageListBean {

        /**
         * Coupons in this package, typed as the nested CouponListBean rather than the top-level
         * one; null until set.
         */
        private List<CouponListBean> couponList;
        private Integer couponPackageId;//优惠券ID
        private String couponPackageImage;//优惠券图片
        /**
         * Rule lines are kept apart from the coupon list; nothing links a rule to a specific
         * coupon.
         */
        private List<CouponPackageRuleListBean> couponPackageRuleList;
        private String couponPackageTitle;//优惠券标题
        private String couponPackageUsePath;//优惠券兑换路径
        private Integer itemType;
        /**
         * Prices keyed by a string; the getter returns the map itself, so callers share it with
         * this object, and Map.get on a missing key yields null.
         */
        private Map<String, MultiPricesBean> multiPrices;
        private String redeemPoints;//积分兑换
        private String redeemRuleId;
        /**
         * Primitive int, so it reads 0 both when set to 0 and when never set.
         */
        private int redeemStatus;
        /**
         * Primitive boolean, false until set; its getter is isRefundable.
         */
        private boolean refundable;
        /**
         * SKC, SKU and SPU codes are stored independently; nothing here checks that they belong
         * together.
         */
        private String skcCode;
        private String skuCode;
        /**
         * Retail and sell prices are text, so comparing them needs parsing by the caller.
         */
        private String skuRetailPrice;
        private String skuSellPrice;
        private Integer skuStock;
        private String spuCode;
        /**
         * Separate from itemType: this one is a primitive int defaulting to 0, while itemType is
         * an Integer defaulting to null.
         */
        private int type;

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public Integer getCouponPackageId() {
            return couponPackageId;
        }

        public String getCouponPackageImage() {
            return couponPackageImage;
        }

        public List<CouponPackageRuleListBean> getCouponPackageRuleList() {
            return couponPackageRuleList;
        }

        public String getCouponPackageTitle() {
            return couponPackageTitle;
        }

        public String getCouponPackageUsePath() {
            return couponPackageUsePath;
        }

        public Integer getItemType() {
            return itemType;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public String getRedeemPoints() {
            return redeemPoints;
        }

        public String getRedeemRuleId() {
            return redeemRuleId;
        }

        public int getRedeemStatus() {
            return redeemStatus;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuRetailPrice() {
            return skuRetailPrice;
        }

        public String getSkuSellPrice() {
            return skuSellPrice;
        }

        public Integer getSkuStock() {
            return skuStock;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public int getType() {
            return type;
        }

        public boolean isRefundable() {
            return refundable;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public void setCouponPackageId(Integer couponPackageId) {
            this.couponPackageId = couponPackageId;
        }

        public void setCouponPackageImage(String couponPackageImage) {
            this.couponPackageImage = couponPackageImage;
        }

        public void setCouponPackageRuleList(List<CouponPackageRuleListBean> couponPackageRuleList) {
            this.couponPackageRuleList = couponPackageRuleList;
        }

        public void setCouponPackageTitle(String couponPackageTitle) {
            this.couponPackageTitle = couponPackageTitle;
        }

        public void setCouponPackageUsePath(String couponPackageUsePath) {
            this.couponPackageUsePath = couponPackageUsePath;
        }

        public void setItemType(Integer itemType) {
            this.itemType = itemType;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public void setRedeemPoints(String redeemPoints) {
            this.redeemPoints = redeemPoints;
        }

        public void setRedeemRuleId(String redeemRuleId) {
            this.redeemRuleId = redeemRuleId;
        }

        public void setRedeemStatus(int redeemStatus) {
            this.redeemStatus = redeemStatus;
        }

        public void setRefundable(boolean refundable) {
            this.refundable = refundable;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuRetailPrice(String skuRetailPrice) {
            this.skuRetailPrice = skuRetailPrice;
        }

        public void setSkuSellPrice(String skuSellPrice) {
            this.skuSellPrice = skuSellPrice;
        }

        /**
         * Accepts null as well as negative numbers; no bounds are checked.
         */
        public void setSkuStock(Integer skuStock) {
            this.skuStock = skuStock;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        /**
         * Accepts any int with no range check, so whether a type value is valid is up to the
         * caller.
         */
        public void setType(int type) {
            this.type = type;
        }


    }
}
