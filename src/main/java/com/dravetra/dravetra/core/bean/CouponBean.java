/*
 * Holds a coupon response: a message, usable and unusable lists of UsableBean, and single-coupon
 * fields such as type, code, name, condition and days. The two list getters never return null;
 * they hand back an empty ArrayList when the field is unset. The single-coupon fields have getters
 * only. UsableBean carries one coupon rule, with amounts, percents and dates all kept as strings.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;

public class CouponBean {
    private String msg;
    /**
     * May be null inside the object. Read it through getUsable and getUnusable, which replace null
     * with an empty list.
     */
    private List<UsableBean> usable;
    private List<UsableBean> unusable;
    /**
     * Fields of one coupon of the coupon list (CouponInfoV2Bean's lists); type 2 is a coupon of
     * an activity.
     */
    private Integer type;
    /**
     * These fields and type have no setters. Only code inside this class, or code that writes
     * fields directly such as reflection, can give them values; otherwise they read null.
     */
    private String couponCode;
    private String couponName;
    /**
     * Items reuse nested types of AttendStateBean, so they share its shapes.
     */
    private List<AttendStateBean.CollectionInfo> collectionList;
    private List<AttendStateBean.GradeInfo> gradeInfos;
    private String conditionStr;
    private String expiredDay;
    private String redeemDay;

    /**
     * Leaves every field null.
     */
    public CouponBean() {
    }

    public Integer getType() {
        return type;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public List<AttendStateBean.CollectionInfo> getCollectionList() {
        return collectionList;
    }

    public List<AttendStateBean.GradeInfo> getGradeInfos() {
        return gradeInfos;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    public String getExpiredDay() {
        return expiredDay;
    }

    public String getRedeemDay() {
        return redeemDay;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<UsableBean> getUsable() {
        // A null field yields a fresh empty list on each call, and that list is not stored back,
        // so items a caller adds to it are lost. Once a list is set, the same list is returned and
        // edits to it stick.
        if (usable == null) {
            return new ArrayList<>();
        }
        return usable;
    }

    public void setUsable(List<UsableBean> usable) {
        this.usable = usable;
    }

    public List<UsableBean> getUnusable() {
        // Same rule as getUsable: null gives a new empty list that is not stored.
        if (unusable == null) {
            return new ArrayList<>();
        }
        return unusable;
    }

    public void setUnusable(List<UsableBean> unusable) {
        this.unusable = unusable;
    }

    /**
     * One coupon rule. The snake_case names match each getter and setter pair. Every amount,
     * percent, currency, date and quantity is a string, so callers must parse it before any
     * arithmetic.
     */
    public static class UsableBean {
        private String message;
        private String title;
        /**
         * Booleans default to false, so a bean whose be_overdue or cart_used was never set reads
         * as not overdue and not used.
         */
        private boolean be_overdue;
        private String active;
        private String quantity_per_user;
        private String id_cart_rule;
        private String date_from;
        private String date_to;
        /**
         * minimum_amount pairs with minimum_amount_currency, and reduction_amount with
         * reduction_currency. Nothing here converts them or checks them together.
         */
        private String minimum_amount;
        private String minimum_amount_currency;
        private String reduction_percent;
        private String reduction_amount;
        private String reduction_currency;
        private String name;
        /**
         * Stored apart from reduction_percent and reduction_amount, and not built from them here.
         */
        private String reduction_display;
        private boolean cart_used;

        public UsableBean() {
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isBe_overdue() {
            return be_overdue;
        }

        public void setBe_overdue(boolean be_overdue) {
            this.be_overdue = be_overdue;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getQuantity_per_user() {
            return quantity_per_user;
        }

        public void setQuantity_per_user(String quantity_per_user) {
            this.quantity_per_user = quantity_per_user;
        }

        public String getId_cart_rule() {
            return id_cart_rule;
        }

        public void setId_cart_rule(String id_cart_rule) {
            this.id_cart_rule = id_cart_rule;
        }

        public String getDate_from() {
            return date_from;
        }

        public void setDate_from(String date_from) {
            this.date_from = date_from;
        }

        public String getDate_to() {
            return date_to;
        }

        public void setDate_to(String date_to) {
            this.date_to = date_to;
        }

        public String getMinimum_amount() {
            return minimum_amount;
        }

        public void setMinimum_amount(String minimum_amount) {
            this.minimum_amount = minimum_amount;
        }

        public String getMinimum_amount_currency() {
            return minimum_amount_currency;
        }

        public void setMinimum_amount_currency(String minimum_amount_currency) {
            this.minimum_amount_currency = minimum_amount_currency;
        }

        public String getReduction_percent() {
            return reduction_percent;
        }

        public void setReduction_percent(String reduction_percent) {
            this.reduction_percent = reduction_percent;
        }

        public String getReduction_amount() {
            return reduction_amount;
        }

        public void setReduction_amount(String reduction_amount) {
            this.reduction_amount = reduction_amount;
        }

        public String getReduction_currency() {
            return reduction_currency;
        }

        public void setReduction_currency(String reduction_currency) {
            this.reduction_currency = reduction_currency;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReduction_display() {
            return reduction_display;
        }

        public void setReduction_display(String reduction_display) {
            this.reduction_display = reduction_display;
        }

        public boolean isCart_used() {
            return cart_used;
        }

        public void setCart_used(boolean cart_used) {
            this.cart_used = cart_used;
        }
    }
}
