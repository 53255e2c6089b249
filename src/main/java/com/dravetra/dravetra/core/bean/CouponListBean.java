/*
 * Holds a coupon list for a cart: coupons split into usable and unusable lists, the code in use
 * with a display form, and a redeem flag, all kept as text. Each coupon is a ListBean, and a
 * ListBean can carry GradeInfosBean tiers, each with its own condition text and met flag. No
 * method here filters, sorts or moves coupons between the two lists; whoever fills the object
 * decides which list an entry lands in, and the getters return the stored lists themselves.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CouponListBean {

    private String cart2Id;
    /**
     * A String rather than a boolean, so its meaning depends on the text the producer sends; null
     * when never set.
     */
    private String hasRedeemCoupon;
    private List<ListBean> unUseableList;
    private List<ListBean> useableList;
    /**
     * The code in use and its display form are separate fields, so setting one does not update the
     * other.
     */
    private String usedCode;
    private String usedCodeShow;

    public String getCart2Id() {
        return cart2Id;
    }

    public String getHasRedeemCoupon() {
        return hasRedeemCoupon;
    }

    public List<ListBean> getUnUseableList() {
        return unUseableList;
    }

    /**
     * Both list getters return the stored list, so edits made through them change this object.
     */
    public List<ListBean> getUseableList() {
        return useableList;
    }

    public String getUsedCode() {
        return usedCode;
    }

    public String getUsedCodeShow() {
        return usedCodeShow;
    }

    public void setCart2Id(String cart2Id) {
        this.cart2Id = cart2Id;
    }

    public void setHasRedeemCoupon(String hasRedeemCoupon) {
        this.hasRedeemCoupon = hasRedeemCoupon;
    }

    public void setUnUseableList(List<ListBean> unUseableList) {
        this.unUseableList = unUseableList;
    }

    public void setUseableList(List<ListBean> useableList) {
        this.useableList = useableList;
    }

    public void setUsedCode(String usedCode) {
        this.usedCode = usedCode;
    }

    public void setUsedCodeShow(String usedCodeShow) {
        this.usedCodeShow = usedCodeShow;
    }

    /**
     * One coupon: its code and type, a discount described by several amount and percent strings, a
     * validity window, scope settings and, for entries that cannot be used, a reason.
     */
    public static class ListBean {

        /**
         * Flag kept as text; no method here checks or toggles it.
         */
        private String checkFlag;
        private String checkoutRedeem;
        private String code;
        private String codeType;
        private String conditionStr;
        private String currencyCode;
        private String discountType;
        /**
         * Start and end times are plain strings with no parsing, so any ordering or expiry check
         * must happen elsewhere.
         */
        private String endTime;
        /**
         * Unlike the other fields this is a primitive boolean, false by default; its getter is
         * isExpanded, so under JavaBeans naming the property is expanded, and each new instance
         * starts with it false.
         */
        private boolean expanded;
        /**
         * Fixed, maximum and free-shipping amounts and the reduction percent are all text; turning
         * them into an actual discount needs parsing by the caller.
         */
        private String fixedReductionAmount;
        private String freeShippingAmount;
        /**
         * Tiers attached to this coupon; null unless set, and the getter returns the same list
         * instance.
         */
        private List<GradeInfosBean> gradeInfos;
        private String id;
        private String limitRegion;
        private String maxDiscountDesc;
        private String maxReductionAmount;
        private String productScopeType;
        /**
         * A percent held as text; nothing here bounds it to any range.
         */
        private String reductionPercent;
        private String remark;
        private String startTime;
        private String title;
        private String trigCondition;
        /**
         * The only int field of the coupon, so it reads 0 when never set, which a caller cannot
         * tell apart from an explicit 0.
         */
        private int type;
        /**
         * Stored as given; nothing here ties it to which of the two outer lists holds the entry.
         */
        private String unableReason;
        private String userScopeType;

        public String getCheckFlag() {
            return checkFlag;
        }

        public String getCheckoutRedeem() {
            return checkoutRedeem;
        }

        public String getCode() {
            return code;
        }

        public String getCodeType() {
            return codeType;
        }

        public String getConditionStr() {
            return conditionStr;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFixedReductionAmount() {
            return fixedReductionAmount;
        }

        public String getFreeShippingAmount() {
            return freeShippingAmount;
        }

        public List<GradeInfosBean> getGradeInfos() {
            return gradeInfos;
        }

        public String getId() {
            return id;
        }

        public String getLimitRegion() {
            return limitRegion;
        }

        public String getMaxDiscountDesc() {
            return maxDiscountDesc;
        }

        public String getMaxReductionAmount() {
            return maxReductionAmount;
        }

        public String getProductScopeType() {
            return productScopeType;
        }

        public String getReductionPercent() {
            return reductionPercent;
        }

        public String getRemark() {
            return remark;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getTrigCondition() {
            return trigCondition;
        }

        public int getType() {
            return type;
        }

        public String getUnableReason() {
            return unableReason;
        }

        public String getUserScopeType() {
            return userScopeType;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setCheckFlag(String checkFlag) {
            this.checkFlag = checkFlag;
        }

        public void setCheckoutRedeem(String checkoutRedeem) {
            this.checkoutRedeem = checkoutRedeem;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public void setConditionStr(String conditionStr) {
            this.conditionStr = conditionStr;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setFixedReductionAmount(String fixedReductionAmount) {
            this.fixedReductionAmount = fixedReductionAmount;
        }

        public void setFreeShippingAmount(String freeShippingAmount) {
            this.freeShippingAmount = freeShippingAmount;
        }

        public void setGradeInfos(List<GradeInfosBean> gradeInfos) {
            this.gradeInfos = gradeInfos;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLimitRegion(String limitRegion) {
            this.limitRegion = limitRegion;
        }

        public void setMaxDiscountDesc(String maxDiscountDesc) {
            this.maxDiscountDesc = maxDiscountDesc;
        }

        public void setMaxReductionAmount(String maxReductionAmount) {
            this.maxReductionAmount = maxReductionAmount;
        }

        public void setProductScopeType(String productScopeType) {
            this.productScopeType = productScopeType;
        }

        public void setReductionPercent(String reductionPercent) {
            this.reductionPercent = reductionPercent;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrigCondition(String trigCondition) {
            this.trigCondition = trigCondition;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnableReason(String unableReason) {
            this.unableReason = unableReason;
        }

        public void setUserScopeType(String userScopeType) {
            this.userScopeType = userScopeType;
        }

    }


    /**
     * One tier of a coupon: a grade and title with condition text and a met flag, all strings and
     * null until set.
     */
    public static class GradeInfosBean {

        private String conditionStr;
        private String grade;
        /**
         * Text flag; whether a tier counts as met is decided by whoever reads this value.
         */
        private String meetFlag;
        private String title;

        public String getConditionStr() {
            return conditionStr;
        }

        public String getGrade() {
            return grade;
        }

        public String getMeetFlag() {
            return meetFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setConditionStr(String conditionStr) {
            this.conditionStr = conditionStr;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setMeetFlag(String meetFlag) {
            this.meetFlag = meetFlag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }


}
