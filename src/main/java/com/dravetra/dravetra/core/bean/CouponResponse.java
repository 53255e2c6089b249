/*
 * Models a coupon query result as two lists, usable and unusable coupons, where each coupon is an
 * UsableNewBean that can be passed between Android components as a Parcel. The outer class only
 * holds the two lists. The nested bean carries the coupon's rule id, amounts, dates, limits and
 * display strings, all as strings, plus two boolean flags. writeToParcel and the Parcel
 * constructor must keep the same field order. The expanded flag is in neither of them, so it does
 * not survive parceling.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CouponResponse {
    /**
     * Both lists start empty, so the getters return an empty list instead of null until a setter
     * stores something else.
     */
    private ArrayList<UsableNewBean> availableCouponList = new ArrayList<UsableNewBean>();
    private ArrayList<UsableNewBean> unAvailableCouponList = new ArrayList<UsableNewBean>();

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this response.
     */
    public ArrayList<UsableNewBean> getAvailableCouponList() {
        return availableCouponList;
    }

    public ArrayList<UsableNewBean> getUnAvailableCouponList() {
        return unAvailableCouponList;
    }

    /**
     * Replaces the list reference outright. A null argument is stored as given, and the matching
     * getter then returns null.
     */
    public void setAvailableCouponList(ArrayList<UsableNewBean> availableCouponList) {
        this.availableCouponList = availableCouponList;
    }

    public void setUnAvailableCouponList(ArrayList<UsableNewBean> unAvailableCouponList) {
        this.unAvailableCouponList = unAvailableCouponList;
    }


    /**
     * Holds one coupon's data. It is made Parcelable so it can be put into an Intent or Bundle and
     * rebuilt through CREATOR on the other side.
     */
    public static class UsableNewBean implements Parcelable {
        private String cartRuleId;
        private String customerId;
        private String description;
        private String code;
        /**
         * The reduction, minimum-amount and quantity values are kept as raw strings. No class
         * shown here parses them into numbers, so callers must do their own conversion and handle
         * malformed text.
         */
        private String reductionPercent;
        private String reductionAmount;
        private String reductionProduct;
        private String reductionCurrency;
        private String title;
        private String titleShow;
        private String dateFrom;
        private String dateTo;
        private String minimumAmount;
        private String quantity;
        private String perUserQuantity;
        private String reductionStr;
        private String minimumAmountStr;
        private String useTimeStr;
        private String unAvailableCouponStr;
        private String cartDescription;
        /**
         * This flag is never written to or read from a Parcel, so every copy rebuilt through
         * CREATOR starts with it set to false.
         */
        private boolean expanded;//是否展开
        private boolean be_overdue;//标记优惠券是否过期


        /**
         * The only constructor, so outside this package and its subclasses new instances come from
         * CREATOR.createFromParcel. It reads one byte and then 20 strings, in exactly the order
         * writeToParcel writes them. Reordering, adding or removing a field in only one of the two
         * methods shifts every later value into the wrong field.
         */
        protected UsableNewBean(Parcel in) {
            // Any nonzero byte is read as true. writeToParcel only writes 1 for true and 0 for
            // false, so true gives 1 and reads back as true, and 0 reads back as false.
            be_overdue = in.readByte() != 0;
            cartRuleId = in.readString();
            customerId = in.readString();
            description = in.readString();
            code = in.readString();
            reductionPercent = in.readString();
            reductionAmount = in.readString();
            reductionProduct = in.readString();
            reductionCurrency = in.readString();
            title = in.readString();
            titleShow = in.readString();
            dateFrom = in.readString();
            dateTo = in.readString();
            minimumAmount = in.readString();
            quantity = in.readString();
            perUserQuantity = in.readString();
            reductionStr = in.readString();
            minimumAmountStr = in.readString();
            useTimeStr = in.readString();
            unAvailableCouponStr = in.readString();
            cartDescription = in.readString();
        }


        /**
         * Android's Parcelable mechanism looks up this public static field named CREATOR to
         * rebuild beans and arrays of beans from a Parcel.
         */
        public static final Creator<UsableNewBean> CREATOR = new Creator<UsableNewBean>() {
            @Override
            public UsableNewBean createFromParcel(Parcel in) {
                return new UsableNewBean(in);
            }

            @Override
            public UsableNewBean[] newArray(int size) {
                // The array holds size null slots. The Parcel machinery fills them in afterwards.
                return new UsableNewBean[size];
            }
        };

        /**
         * Returns the same shared CREATOR instance on every call.
         */
        public static Creator<UsableNewBean> getCREATOR() {
            return CREATOR;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public String getCartRuleId() {
            return cartRuleId;
        }

        public String getMinimumAmount() {
            return minimumAmount;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getPerUserQuantity() {
            return perUserQuantity;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getReductionAmount() {
            return reductionAmount;
        }

        public String getReductionProduct() {
            return reductionProduct;
        }

        public String getReductionCurrency() {
            return reductionCurrency;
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

        public String getCartDescription() {
            return cartDescription;
        }

        public String getReductionStr() {
            return reductionStr;
        }

        public String getMinimumAmountStr() {
            return minimumAmountStr;
        }

        public boolean isBe_overdue() {
            return be_overdue;
        }

        public String getReductionPercent() {
            return reductionPercent;
        }

        public String getUnAvailableCouponStr() {
            return unAvailableCouponStr;
        }



        public void setBe_overdue(boolean be_overdue) {
            this.be_overdue = be_overdue;
        }

        public void setCartRuleId(String cartRuleId) {
            this.cartRuleId = cartRuleId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setReductionPercent(String reductionPercent) {
            this.reductionPercent = reductionPercent;
        }

        public void setReductionAmount(String reductionAmount) {
            this.reductionAmount = reductionAmount;
        }

        public void setReductionProduct(String reductionProduct) {
            this.reductionProduct = reductionProduct;
        }

        public void setReductionCurrency(String reductionCurrency) {
            this.reductionCurrency = reductionCurrency;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleShow(String titleShow) {
            this.titleShow = titleShow;
        }

        public void setDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
        }

        public void setDateTo(String dateTo) {
            this.dateTo = dateTo;
        }

        public void setMinimumAmount(String minimumAmount) {
            this.minimumAmount = minimumAmount;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setPerUserQuantity(String perUserQuantity) {
            this.perUserQuantity = perUserQuantity;
        }

        public void setReductionStr(String reductionStr) {
            this.reductionStr = reductionStr;
        }

        public void setMinimumAmountStr(String minimumAmountStr) {
            this.minimumAmountStr = minimumAmountStr;
        }

        public void setUseTimeStr(String useTimeStr) {
            this.useTimeStr = useTimeStr;
        }


        public void setUnAvailableCouponStr(String unAvailableCouponStr) {
            this.unAvailableCouponStr = unAvailableCouponStr;
        }

        public void setCartDescription(String cartDescription) {
            this.cartDescription = cartDescription;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no special objects such as file descriptors. That fits,
            // since only a byte and strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The overdue flag goes first as a single byte, ahead of the 20 strings, to match the
            // Parcel constructor. Null strings are written as null and read back as null.
            parcel.writeByte((byte) (be_overdue ? 1 : 0));
            parcel.writeString(cartRuleId);
            parcel.writeString(customerId);
            parcel.writeString(description);
            parcel.writeString(code);
            parcel.writeString(reductionPercent);
            parcel.writeString(reductionAmount);
            parcel.writeString(reductionProduct);
            parcel.writeString(reductionCurrency);
            parcel.writeString(title);
            parcel.writeString(titleShow);
            parcel.writeString(dateFrom);

            parcel.writeString(dateTo);
            parcel.writeString(minimumAmount);
            parcel.writeString(quantity);
            parcel.writeString(perUserQuantity);
            parcel.writeString(reductionStr);
            parcel.writeString(minimumAmountStr);
            parcel.writeString(useTimeStr);
            parcel.writeString(unAvailableCouponStr);
            parcel.writeString(cartDescription);
        }
    }
}
