/*
 * Holds the data of a response that pairs one activity type with a list of SKU entries. Each entry
 * carries item, pricing, inventory and return details, nested lists of activities and labels, and
 * a map of prices. Every class here is a plain holder: values go in through the constructor or
 * setters and come back unchanged through getters, with no validation, conversion or derived
 * values. Lists and the map are stored and returned as the same references passed in, so changes a
 * caller makes to a returned list show up in the bean. Prices, times and flags such as refundable
 * and isSatisfied are kept as strings, so any parsing falls to the code that reads them.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

/**
 * Declares only a two-argument constructor, so the outer class has no no-argument constructor and
 * each instance starts with both values exactly as given, null included.
 */
public class WithBuyRespBean {

    /**
     * A String at this level, while each SkusBean keeps its own activityType as an int; the two
     * are separate values and nothing here keeps them consistent.
     */
    private String activityType;
    /**
     * Starts as whatever the constructor received and may be null or empty; getSkus hands it back
     * as is, so code that iterates it has to handle null itself.
     */
    private List<SkusBean> skus;

    public WithBuyRespBean(String activityType, List<SkusBean> skus) {
        this.activityType = activityType;
        this.skus = skus;
    }

    public String getActivityType() {
        return activityType;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Replaces the list reference outright; the previous list is neither merged nor copied.
     */
    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    /**
     * One SKU entry. As a static nested class it needs no outer instance and has the implicit
     * no-argument constructor, so every field starts at its default until a setter runs: 0 for
     * ints and null for strings, lists and the map.
     */
    public static class SkusBean {

        /**
         * An int left unset reads as 0, so a 0 from getActivityId cannot be told apart from a
         * missing value; the same holds for the other int fields.
         */
        private int activityId;
        private int activityType;
        private String categoryId;
        private String categoryName;
        private String skuCode;
        private String skcCode;
        private String itemNo;
        private String title;
        private String size;
        private String color;
        private String localSize;
        private String imageSrc;
        private String jumpPath;
        private int selectType;
        /**
         * inventoryWarning is an int kept separately from the text in invWarningTip, and the bean
         * does not derive one from the other.
         */
        private int inventoryWarning;
        private String invWarningTip;
        private int returnType;
        /**
         * Held as text rather than a boolean, alongside a separate refundableText string; neither
         * is interpreted here.
         */
        private String refundable;
        private String refundableText;
        private String currency;
        /**
         * arrivalPrice and discountPrice are strings with currency stored beside them, so no
         * rounding, comparison or currency handling happens in this bean.
         */
        private String arrivalPrice;
        private String discountPrice;
        private String autoDiscountTips;
        private String addTime;
        private String preArrivalTimeText;
        /**
         * maxNum and skuNum are stored as given, with no relation between them enforced here.
         */
        private int maxNum;
        private int skuNum;

        /**
         * Declared apart from the other scalar fields, with its accessors right after it, but like
         * them it stays null until set.
         */
        private String sourceName;

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        /**
         * The two lists and the map are null until their setters run, so getActivities, getLabels
         * and getMultiPrices return null for an entry built without them.
         */
        private List<ActivitiesBean> activities;
        private List<LabelsBean> labels;
        /**
         * Maps a string key to a MultiPricesBean; the keys are whatever the supplier of the map
         * used, and looking up an absent key yields null.
         */
        private Map<String, MultiPricesBean> multiPrices;

        public int getActivityId() {
            return activityId;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public String getItemNo() {
            return itemNo;
        }

        public String getTitle() {
            return title;
        }

        public String getSize() {
            return size;
        }

        public String getColor() {
            return color;
        }

        public String getLocalSize() {
            return localSize;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public int getSelectType() {
            return selectType;
        }

        public int getInventoryWarning() {
            return inventoryWarning;
        }

        public String getInvWarningTip() {
            return invWarningTip;
        }

        public int getReturnType() {
            return returnType;
        }

        public String getRefundable() {
            return refundable;
        }

        public String getRefundableText() {
            return refundableText;
        }

        public String getCurrency() {
            return currency;
        }

        public String getArrivalPrice() {
            return arrivalPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getAutoDiscountTips() {
            return autoDiscountTips;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getPreArrivalTimeText() {
            return preArrivalTimeText;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setLocalSize(String localSize) {
            this.localSize = localSize;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        public void setInventoryWarning(int inventoryWarning) {
            this.inventoryWarning = inventoryWarning;
        }

        public void setInvWarningTip(String invWarningTip) {
            this.invWarningTip = invWarningTip;
        }

        public void setReturnType(int returnType) {
            this.returnType = returnType;
        }

        public void setRefundable(String refundable) {
            this.refundable = refundable;
        }

        public void setRefundableText(String refundableText) {
            this.refundableText = refundableText;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setArrivalPrice(String arrivalPrice) {
            this.arrivalPrice = arrivalPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setAutoDiscountTips(String autoDiscountTips) {
            this.autoDiscountTips = autoDiscountTips;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setPreArrivalTimeText(String preArrivalTimeText) {
            this.preArrivalTimeText = preArrivalTimeText;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public void setSkuNum(int skuNum) {
            this.skuNum = skuNum;
        }

        public void setActivities(List<ActivitiesBean> activities) {
            this.activities = activities;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }
    }

    /**
     * One activity attached to a SKU; activityId is an int, while isSatisfied, flashSalePrice and
     * countdown arrive as strings and are returned without parsing.
     */
    public static class ActivitiesBean {

        private int activityId;
        private String activityName;
        private String discountType;
        /**
         * A String, not a boolean, so getIsSatisfied can return null or any text, and callers
         * decide how to read it.
         */
        private String isSatisfied;

        private String flashSalePrice;
        private String countdown;

        /**
         * collectionId is a string, even though activityId above is an int.
         */
        private String collectionId;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getIsSatisfied() {
            return isSatisfied;
        }

        public String getFlashSalePrice() {
            return flashSalePrice;
        }

        public String getCountdown() {
            return countdown;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public void setIsSatisfied(String isSatisfied) {
            this.isSatisfied = isSatisfied;
        }

        public void setFlashSalePrice(String flashSalePrice) {
            this.flashSalePrice = flashSalePrice;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }
    }

    /**
     * One display label; the two color fields are plain strings with no format check.
     */
    public static class LabelsBean {

        /**
         * Defaults to 0 when never set, like the ints in the other nested classes.
         */
        private int labelType;
        private String text;
        private String textColor;
        private String bgColor;

        public int getLabelType() {
            return labelType;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }
    }
}
