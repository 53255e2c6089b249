/*
 * Holds settings for a coupon popup: color strings for the popup, coupon and coupon-text
 * backgrounds, a start and end time, a report flag, and a list of CouponsBean entries. Each entry
 * carries a report flag of its own, plus an expand flag, an all-foods flag and a validity window,
 * so the outer flag and each inner flag are independent values.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CouponPopupBean {

    /**
     * Colors are plain strings with no format check, so their expected form is set by whoever
     * reads them.
     */
    private String couponBgColor;
    private String couponTextBgColor;
    private List<CouponsBean> coupons;
    private String endTime;
    private String popupBgColor;
    /**
     * Start and end times are text; nothing here compares them or checks that the start comes
     * before the end.
     */
    private String startTime;
    /**
     * The field isReport pairs with isReport/setReport, so JavaBeans naming sees the property as
     * report; it reads false until set.
     */
    private boolean isReport;

    public String getCouponBgColor() {
        return couponBgColor;
    }

    public String getCouponTextBgColor() {
        return couponTextBgColor;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPopupBgColor() {
        return popupBgColor;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setCouponBgColor(String couponBgColor) {
        this.couponBgColor = couponBgColor;
    }

    public void setCouponTextBgColor(String couponTextBgColor) {
        this.couponTextBgColor = couponTextBgColor;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPopupBgColor(String popupBgColor) {
        this.popupBgColor = popupBgColor;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public static class CouponsBean {

        private boolean allFoods;
        private String conditionStr;
        private String couponCode;
        private String couponName;
        /**
         * Primitive booleans that read false until set; setExpand and setReport assign them
         * without this. since the parameter names differ from the field names.
         */
        private boolean isExpand;
        private boolean isReport;
        /**
         * A validity window per coupon, separate from the popup's own start and end times; no
         * check ties one to the other.
         */
        private String validEndTime;
        private String validStartTime;

        public String getConditionStr() {
            return conditionStr;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public String getValidStartTime() {
            return validStartTime;
        }

        public boolean isAllFoods() {
            return allFoods;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public boolean isReport() {
            return isReport;
        }

        public void setAllFoods(boolean allFoods) {
            this.allFoods = allFoods;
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

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setReport(boolean report) {
            isReport = report;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        public void setValidStartTime(String validStartTime) {
            this.validStartTime = validStartTime;
        }
    }

}
