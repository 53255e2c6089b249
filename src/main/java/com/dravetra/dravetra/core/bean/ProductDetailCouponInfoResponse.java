/*
 * Models a coupon list response as one banner string plus a list of coupon entries, each entry a
 * nested static class of string fields for its ids, code, dates, minimum amount, reduction and
 * display texts. The only non-string field is a boolean per entry, which, unlike the rest, has a
 * value before any setter runs. Accessors store and return values as given, so parsing dates or
 * amounts, and choosing between a fixed and a percent reduction, are left to the caller.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ProductDetailCouponInfoResponse {
    private String bannerDesc;
    /**
     * Null until set; an empty list and a null list are different states to any reader, since the
     * getter returns the stored reference unchanged.
     */
    private List<ProductDetailCouponInfoBean> cartRuleDtos;

    public String getBannerDesc() {
        return bannerDesc;
    }

    public List<ProductDetailCouponInfoBean> getCartRuleDtos() {
        return cartRuleDtos;
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
    }

    public void setCartRuleDtos(List<ProductDetailCouponInfoBean> cartRuleDtos) {
        this.cartRuleDtos = cartRuleDtos;
    }

    /**
     * Static so entries can be created on their own; ProductCouponDialogBean holds a single entry
     * of this type directly.
     */
    public static class ProductDetailCouponInfoBean {

        /**
         * Defaults to false for each new entry and changes only through setExpanded.
         */
        private boolean expanded;   // 是否展开过
        private String cartRuleId;
        private String code;
        private String collectionId;
        /**
         * Dates are kept as text in whatever format was supplied; no ordering between from and to
         * is checked.
         */
        private String dateFrom;
        private String dateTo;
        private String description;
        /**
         * The minimum amount has a raw form and a display form with a Str suffix, set
         * independently.
         */
        private String minimumAmount;
        private String minimumAmountStr;
        private String pdDescription;
        /**
         * Amount and percent reductions sit side by side with no rule that only one is set;
         * reductionStr below is a third, separate text.
         */
        private String reductionAmount;
        private String reductionPercent;
        private String reductionStr;  //抵扣信息
        private String title;
        /**
         * titleShow is a separate string from title, not built from it here.
         */
        private String titleShow;
        private String useTimeStr;

        public String getCartRuleId() {
            return cartRuleId;
        }

        public String getCode() {
            return code;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public String getDescription() {
            return description;
        }

        public String getMinimumAmount() {
            return minimumAmount;
        }

        public String getMinimumAmountStr() {
            return minimumAmountStr;
        }

        public String getPdDescription() {
            return pdDescription;
        }

        public String getReductionAmount() {
            return reductionAmount;
        }

        public String getReductionPercent() {
            return reductionPercent;
        }

        public String getReductionStr() {
            return reductionStr;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleShow() {
            return titleShow;
        }

        public String getUseTimeStr() {
            return useTimeStr;
        }

        /**
         * This boolean getter uses the is prefix, unlike every other accessor in the class.
         */
        public boolean isExpanded() {
            return expanded;
        }

        public void setCartRuleId(String cartRuleId) {
            this.cartRuleId = cartRuleId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
        }

        public void setDateTo(String dateTo) {
            this.dateTo = dateTo;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setMinimumAmount(String minimumAmount) {
            this.minimumAmount = minimumAmount;
        }

        public void setMinimumAmountStr(String minimumAmountStr) {
            this.minimumAmountStr = minimumAmountStr;
        }

        public void setPdDescription(String pdDescription) {
            this.pdDescription = pdDescription;
        }

        public void setReductionAmount(String reductionAmount) {
            this.reductionAmount = reductionAmount;
        }

        public void setReductionPercent(String reductionPercent) {
            this.reductionPercent = reductionPercent;
        }

        public void setReductionStr(String reductionStr) {
            this.reductionStr = reductionStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleShow(String titleShow) {
            this.titleShow = titleShow;
        }

        public void setUseTimeStr(String useTimeStr) {
            this.useTimeStr = useTimeStr;
        }
    }
}
