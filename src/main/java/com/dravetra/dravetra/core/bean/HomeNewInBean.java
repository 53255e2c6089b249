/*
 * Holds one product block: a collect id, a category id, an optional HomeCountDownBean, a text, and
 * a list of NewInProductBean products. The outer bean resolves its two ids through one shared
 * rule. Each NewInProductBean is a flat holder of price, tag, image, flash sale and pre-sale
 * values that its getters return as stored. The products list starts empty, so callers can iterate
 * it without a null check unless setProducts(null) is used.
 */
package com.dravetra.dravetra.core.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: new in
 */
public class HomeNewInBean {
    private String collectId;
    /**
     * Null until set, so callers must check it before reading any timestamp from it.
     */
    private HomeCountDownBean countdown;
    private String id_category;
    private String text;
    /**
     * Starts as an empty ArrayList. setProducts replaces the reference rather than copying it, and
     * getProducts hands out that same list, so items added through the getter change this bean.
     */
    private ArrayList<NewInProductBean> products = new ArrayList<>();

    /**
     * Both id getters test only collectId: each returns collectId when it is non-null and
     * non-empty, and id_category otherwise. With collectId null and id_category "12", both return
     * "12"; with collectId "5", both return "5" whatever id_category holds.
     */
    public String getCollectId() {
        return TextUtils.isEmpty(collectId) ? id_category : collectId;
    }

    public HomeCountDownBean getCountdown() {
        return countdown;
    }

    public String getId_category() {
        return TextUtils.isEmpty(collectId) ? id_category : collectId;
    }

    public ArrayList<NewInProductBean> getProducts() {
        return products;
    }

    public String getText() {
        return text;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setCountdown(HomeCountDownBean countdown) {
        this.countdown = countdown;
    }

    public void setId_category(String id_category) {
        this.id_category = id_category;
    }

    public void setProducts(ArrayList<NewInProductBean> products) {
        this.products = products;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested, so a product can be built and filled without an enclosing HomeNewInBean.
     */
    public static class NewInProductBean {

        private List<PreSaleActivitiesBean> activities;
        /**
         * Prices, the discount ratio and the flash progress are kept as strings, so any arithmetic
         * on them needs parsing by the caller; a null or non-numeric value is returned as is.
         */
        private String discountRatio;
        private String exclusivePriceActivityName;
        private String flashProgress;
        private String flashProgressDesc;
        /**
         * flashSale, report and isViewMore default to false. Their getters use the is prefix, and
         * the isViewMore field is read by isViewMore() and written by setViewMore.
         */
        private boolean flashSale;
        private String ga_price;
        private String id_product;
        private String img_url;
        private boolean isViewMore;
        /**
         * itemType, priceType and tagType are plain ints that read 0 when unset, and no set of
         * allowed values is defined here.
         */
        private int itemType;
        private String name;
        private String newTag;
        private String newprice;
        private String oldprice;
        /**
         * preSaleActivity uses the nested type from CollectionSkcBean, while activities holds a
         * list of PreSaleActivitiesBean; both are null until set.
         */
        private CollectionSkcBean.PreSaleActivityBean preSaleActivity;
        private int priceType;
        private String recommendSkuCode;
        private boolean report;
        private String skcCode;
        private int tagType;
        /**
         * Null until set, and getTags returns the stored list itself rather than a copy.
         */
        private List<String> tags;
        private String watermark;

        public List<PreSaleActivitiesBean> getActivities() {
            return activities;
        }

        public String getDiscountRatio() {
            return discountRatio;
        }

        public String getExclusivePriceAvtivityName() {
            return exclusivePriceActivityName;
        }

        public String getFlashProgress() {
            return flashProgress;
        }

        public String getFlashProgressDesc() {
            return flashProgressDesc;
        }

        public String getGa_price() {
            return ga_price;
        }

        public String getId_product() {
            return id_product;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getItemType() {
            return itemType;
        }

        public String getName() {
            return name;
        }

        public String getNewTag() {
            return newTag;
        }

        public String getNewprice() {
            return newprice;
        }

        public String getOldprice() {
            return oldprice;
        }

        public CollectionSkcBean.PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public int getPriceType() {
            return priceType;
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

        public String getWatermark() {
            return watermark;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public boolean isReport() {
            return report;
        }

        public boolean isViewMore() {
            return isViewMore;
        }

        public void setActivities(List<PreSaleActivitiesBean> activities) {
            this.activities = activities;
        }

        public void setDiscountRatio(String discountRatio) {
            this.discountRatio = discountRatio;
        }

        public void setExclusivePriceAvtivityName(String exclusivePriceActivityName) {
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

        public void setGa_price(String ga_price) {
            this.ga_price = ga_price;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setNewprice(String newprice) {
            this.newprice = newprice;
        }

        public void setOldprice(String oldprice) {
            this.oldprice = oldprice;
        }

        public void setPreSaleActivity(CollectionSkcBean.PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setRecommendSkuCode(String recommendSkuCode) {
            this.recommendSkuCode = recommendSkuCode;
        }

        public void setReport(boolean report) {
            this.report = report;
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

        public void setViewMore(boolean isViewMore) {
            this.isViewMore = isViewMore;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }
}
