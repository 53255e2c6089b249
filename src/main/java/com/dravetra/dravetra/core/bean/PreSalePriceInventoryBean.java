/*
 * Groups the price and inventory view of a product: a retail and a discount price, each in raw and
 * display string form, a discount ratio, a countdown, a progress string, tag and price type codes,
 * a multi-price map, a per-SKU list and two nested activity records. Each nested class is static,
 * so it can be built and filled without an outer instance. No method reads more than one field, so
 * nothing here keeps prices, SKUs or activity data consistent with one another; that falls to
 * whoever fills the bean.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class PreSalePriceInventoryBean {
    /**
     * Uses the nested ActivitiesBean below, whose id and type are ints, not the string fields of
     * the top-level PreSaleActivitiesBean in this package.
     */
    private ActivitiesBean activities;
    private String activityName;
    /**
     * A long holding the countdown with no unit attached here; unset, it reads 0.
     */
    private long countDown;
    private String discountPrice;
    /**
     * Retail and discount prices each come in two strings, one raw and one with a Str suffix;
     * neither is derived from the other here, so both must be set.
     */
    private String discountPriceStr;
    private String discountRatio;
    private String flashProgress;
    private Map<String, MultiPricesBean> multiPrices;
    /**
     * Because a member class is in scope inside its enclosing class, this type is the nested
     * PreSaleActivityBean declared below, not the top-level class of the same name in this
     * package; the nested one has an int id and rule text but no amounts or price map, so objects
     * of the two types cannot be swapped.
     */
    private PreSaleActivityBean preSaleActivity;
    private int priceType;
    private String retailPrice;
    private String retailPriceStr;
    /**
     * Each SkuBean repeats the outer price fields, so a per-SKU value can differ from the
     * product-level one; the list is stored by reference and is null until set.
     */
    private List<SkuBean> skuList;
    private int tagType;

    public ActivitiesBean getActivities() {
        return activities;
    }

    public String getActivityName() {
        return activityName;
    }

    public long getCountDown() {
        return countDown;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr;
    }

    public String getDiscountRatio() {
        return discountRatio;
    }

    public String getFlashProgress() {
        return flashProgress;
    }

    public Map<String, MultiPricesBean> getMultiPrices() {
        return multiPrices;
    }

    public PreSaleActivityBean getPreSaleActivity() {
        return preSaleActivity;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getRetailPriceStr() {
        return retailPriceStr;
    }

    public List<SkuBean> getSkuList() {
        return skuList;
    }

    public int getTagType() {
        return tagType;
    }

    public void setActivities(ActivitiesBean activities) {
        this.activities = activities;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr;
    }

    public void setDiscountRatio(String discountRatio) {
        this.discountRatio = discountRatio;
    }

    public void setFlashProgress(String flashProgress) {
        this.flashProgress = flashProgress;
    }

    public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
        this.multiPrices = multiPrices;
    }

    public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
        this.preSaleActivity = preSaleActivity;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setRetailPriceStr(String retailPriceStr) {
        this.retailPriceStr = retailPriceStr;
    }

    public void setSkuList(List<SkuBean> skuList) {
        this.skuList = skuList;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    /**
     * Static nested holder for an activity id and type as ints; as primitives they read 0 when
     * unset, so 0 cannot be told apart from missing.
     */
    public static class ActivitiesBean {

        private int activityId;
        private int type;

        public int getActivityId() {
            return activityId;
        }

        public int getType() {
            return type;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Timestamps of the deposit and balance stages plus an int id and a rule string; inside the
     * outer class it hides the package's top-level PreSaleActivityBean, so code there that needs
     * the top-level one must use its full name.
     */
    public static class PreSaleActivityBean {

        private long balancePaymentEndTime;
        private long balancePaymentStartTime;
        private long depositPaymentEndTime;
        private long depositPaymentStartTime;
        private int preSaleActId;
        private String ruleContent;

        public long getBalancePaymentEndTime() {
            return balancePaymentEndTime;
        }

        public long getBalancePaymentStartTime() {
            return balancePaymentStartTime;
        }

        public long getDepositPaymentEndTime() {
            return depositPaymentEndTime;
        }

        public long getDepositPaymentStartTime() {
            return depositPaymentStartTime;
        }

        public int getPreSaleActId() {
            return preSaleActId;
        }

        public String getRuleContent() {
            return ruleContent;
        }

        public void setBalancePaymentEndTime(long balancePaymentEndTime) {
            this.balancePaymentEndTime = balancePaymentEndTime;
        }

        public void setBalancePaymentStartTime(long balancePaymentStartTime) {
            this.balancePaymentStartTime = balancePaymentStartTime;
        }

        public void setDepositPaymentEndTime(long depositPaymentEndTime) {
            this.depositPaymentEndTime = depositPaymentEndTime;
        }

        public void setDepositPaymentStartTime(long depositPaymentStartTime) {
            this.depositPaymentStartTime = depositPaymentStartTime;
        }

        public void setPreSaleActId(int preSaleActId) {
            this.preSaleActId = preSaleActId;
        }

        public void setRuleContent(String ruleContent) {
            this.ruleContent = ruleContent;
        }
    }

    /**
     * Per-SKU copy of the outer class's price and display fields, without the activity records,
     * price map or SKU list, so a SKU entry cannot nest further SKUs.
     */
    public static class SkuBean {
        private String activityName;
        private long countDown;
        private String discountPrice;
        private String discountPriceStr;
        private String discountRatio;
        private String flashProgress;
        private int priceType;
        private String retailPrice;
        private String retailPriceStr;
        private int tagType;

        public String getActivityName() {
            return activityName;
        }

        public long getCountDown() {
            return countDown;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscountPriceStr() {
            return discountPriceStr;
        }

        public String getDiscountRatio() {
            return discountRatio;
        }

        public String getFlashProgress() {
            return flashProgress;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getRetailPriceStr() {
            return retailPriceStr;
        }

        public int getTagType() {
            return tagType;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountPriceStr(String discountPriceStr) {
            this.discountPriceStr = discountPriceStr;
        }

        public void setDiscountRatio(String discountRatio) {
            this.discountRatio = discountRatio;
        }

        public void setFlashProgress(String flashProgress) {
            this.flashProgress = flashProgress;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public void setRetailPriceStr(String retailPriceStr) {
            this.retailPriceStr = retailPriceStr;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }
    }

}
