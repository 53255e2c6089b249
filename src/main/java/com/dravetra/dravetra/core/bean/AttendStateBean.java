/*
 * Holds an activity event, status, points status, coupon status and coupon code, plus a nested
 * CouponInfoBean. The coupon carries its rule id, name, dates, condition text, a status number,
 * used points, GradeInfo entries and CollectionInfo entries. The nested classes are linked only as
 * fields. Nothing is validated or computed, and every list field stays null until set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AttendStateBean {
    private String activityEvent;
    /**
     * This outer couponCode is separate from CouponInfoBean.couponCode; setting one does not
     * change the other.
     */
    private String couponCode;
    private CouponInfoBean couponInfo;
    /**
     * The statuses here are strings, while CouponInfoBean.status is a boxed Integer, so the two
     * cannot be compared directly.
     */
    private String couponStatus;
    private String pointsStatus;
    private String status;

    /**
     * Collection link entry. colId is boxed and can be null, and fullSeoUrl and seoUrl are
     * separate strings with no tie between them.
     */
    public static class CollectionInfo {
        private Integer colId;
        private String fullSeoUrl;
        private String seoUrl;

        public Integer getColId() {
            return this.colId;
        }

        public String getFullSeoUrl() {
            return this.fullSeoUrl;
        }

        public String getSeoUrl() {
            return this.seoUrl;
        }

        public void setColId(Integer colId) {
            this.colId = colId;
        }

        public void setFullSeoUrl(String fullSeoUrl) {
            this.fullSeoUrl = fullSeoUrl;
        }

        public void setSeoUrl(String seoUrl) {
            this.seoUrl = seoUrl;
        }
    }

    public static class CouponInfoBean {
        /**
         * Null unless set. setCollectionList keeps the given list reference.
         */
        private List<CollectionInfo> collectionList;
        private String commodityLink;
        private String conditionStr;
        private String couponCode;
        private String couponName;
        private String couponRuleId;
        /**
         * expiredDay and redeemDay are strings, so any date arithmetic needs parsing first.
         */
        private String expiredDay;
        private List<GradeInfo> gradeInfos;
        private String redeemDay;
        private String remark;
        /**
         * A boxed Integer, so null means not set, which is distinct from 0. Assigning a null
         * status to an int throws NullPointerException.
         */
        private Integer status;
        /**
         * usedPoint is also boxed and has the same null case.
         */
        private Integer usedPoint;

        public List<CollectionInfo> getCollectionList() {
            return this.collectionList;
        }

        public String getCommodityLink() {
            return this.commodityLink;
        }

        public String getConditionStr() {
            return this.conditionStr;
        }

        public String getCouponCode() {
            return this.couponCode;
        }

        public String getCouponName() {
            return this.couponName;
        }

        public String getCouponRuleId() {
            return this.couponRuleId;
        }

        public String getExpiredDay() {
            return this.expiredDay;
        }

        public List<GradeInfo> getGradeInfos() {
            return this.gradeInfos;
        }

        public String getRedeemDay() {
            return this.redeemDay;
        }

        public String getRemark() {
            return this.remark;
        }

        public Integer getStatus() {
            return this.status;
        }

        public Integer getUsedPoint() {
            return this.usedPoint;
        }

        public void setCollectionList(List<CollectionInfo> collectionList) {
            this.collectionList = collectionList;
        }

        public void setCommodityLink(String commodityLink) {
            this.commodityLink = commodityLink;
        }

        public void setConditionStr(String conditionStr) {
            this.conditionStr = conditionStr;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponRuleId(String couponRuleId) {
            this.couponRuleId = couponRuleId;
        }

        public void setExpiredDay(String expiredDay) {
            this.expiredDay = expiredDay;
        }

        public void setGradeInfos(List<GradeInfo> gradeInfos) {
            this.gradeInfos = gradeInfos;
        }

        public void setRedeemDay(String redeemDay) {
            this.redeemDay = redeemDay;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUsedPoint(Integer usedPoint) {
            this.usedPoint = usedPoint;
        }
    }

    /**
     * Grade entry whose conditionStr is separate from the coupon-level conditionStr.
     */
    public static class GradeInfo {
        private String conditionStr;
        /**
         * Boxed grade number. The gradeInfos list keeps the order it was given in, with no sorting
         * by grade.
         */
        private Integer grade;
        private String title;

        public String getConditionStr() {
            return this.conditionStr;
        }

        public Integer getGrade() {
            return this.grade;
        }

        public String getTitle() {
            return this.title;
        }

        public void setConditionStr(String conditionStr) {
            this.conditionStr = conditionStr;
        }

        public void setGrade(Integer grade) {
            this.grade = grade;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public String getActivityEvent() {
        return this.activityEvent;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public CouponInfoBean getCouponInfo() {
        return this.couponInfo;
    }

    public String getCouponStatus() {
        return this.couponStatus;
    }

    public String getPointsStatus() {
        return this.pointsStatus;
    }

    public String getStatus() {
        return this.status;
    }

    public void setActivityEvent(String activityEvent) {
        this.activityEvent = activityEvent;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Keeps the given object reference, so later changes to it are seen through getCouponInfo.
     */
    public void setCouponInfo(CouponInfoBean couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setPointsStatus(String pointsStatus) {
        this.pointsStatus = pointsStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
