/*
 * Holds a banner text plus a list of coupon entries for a product. The parent is a plain holder,
 * while each entry can be sent through an Android Parcel. Each entry carries thirteen string
 * fields. Its Parcel constructor reads them back in exactly the order writeToParcel writes them,
 * so those two methods must always change together.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductDetailCouponInfoParentBean {
    private String bannerDesc;
    /**
     * Returned and stored by reference with no null check, so callers get null when nothing was
     * set and see any later change made through the same list.
     */
    private List<ProductDetailCouponInfoBean> cartRuleDtos;
    public String getBannerDesc() {
        return bannerDesc;
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
    }

    public List<ProductDetailCouponInfoBean> getCartRuleDtos() {
        return cartRuleDtos;
    }

    public void setCartRuleDtos(List<ProductDetailCouponInfoBean> cartRuleDtos) {
        this.cartRuleDtos = cartRuleDtos;
    }

    /**
     * The only declared constructor takes a Parcel, so within this file new entries come only from
     * CREATOR, not from a public no-argument constructor.
     */
    public static class ProductDetailCouponInfoBean implements Parcelable {
            private String cartRuleId;
            private String description;
            private String code;
            /**
             * Percentages and amounts are kept as strings, so any arithmetic on them needs parsing
             * by the caller first.
             */
            private String reductionPercent;
            private String reductionAmount;
            private String titleShow;
            private String title;
            private String dateFrom;
            private String dateTo;
            private String minimumAmount;
            private String reductionStr;
            private String minimumAmountStr;
            private String useTimeStr;

        /**
         * Reads fields in declaration order except that title comes before titleShow, matching
         * writeToParcel. Because every field is a string, swapping any two reads would move every
         * value after that point into the wrong field without raising an error.
         */
        protected ProductDetailCouponInfoBean(Parcel in) {
            cartRuleId = in.readString();
            description = in.readString();
            code = in.readString();
            reductionPercent = in.readString();
            reductionAmount = in.readString();
            title = in.readString();
            titleShow = in.readString();
            dateFrom = in.readString();
            dateTo = in.readString();
            minimumAmount = in.readString();
            reductionStr = in.readString();
            minimumAmountStr = in.readString();
            useTimeStr = in.readString();
        }

        /**
         * Android looks up this field by name to rebuild entries from a parcel, so it must stay
         * public, static, final and named CREATOR.
         */
        public static final Creator<ProductDetailCouponInfoBean> CREATOR = new Creator<ProductDetailCouponInfoBean>() {
            @Override
            public ProductDetailCouponInfoBean createFromParcel(Parcel in) {
                return new ProductDetailCouponInfoBean(in);
            }

            @Override
            public ProductDetailCouponInfoBean[] newArray(int size) {
                return new ProductDetailCouponInfoBean[size];
            }
        };

        public String getCartRuleId() {
                return cartRuleId;
            }

            public void setCartRuleId(String cartRuleId) {
                this.cartRuleId = cartRuleId;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getReductionPercent() {
                return reductionPercent;
            }

            public void setReductionPercent(String reductionPercent) {
                this.reductionPercent = reductionPercent;
            }

            public String getReductionAmount() {
                return reductionAmount;
            }

            public void setReductionAmount(String reductionAmount) {
                this.reductionAmount = reductionAmount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleShow() {
            return titleShow;
        }

        public void setTitleShow(String titleShow) {
            this.titleShow = titleShow;
        }

        public String getDateFrom() {
                return dateFrom;
            }

            public void setDateFrom(String dateFrom) {
                this.dateFrom = dateFrom;
            }

            public String getDateTo() {
                return dateTo;
            }

            public void setDateTo(String dateTo) {
                this.dateTo = dateTo;
            }

            public String getMinimumAmount() {
                return minimumAmount;
            }

            public void setMinimumAmount(String minimumAmount) {
                this.minimumAmount = minimumAmount;
            }

            public String getReductionStr() {
                return reductionStr;
            }

            public void setReductionStr(String reductionStr) {
                this.reductionStr = reductionStr;
            }

            public String getMinimumAmountStr() {
                return minimumAmountStr;
            }

            public void setMinimumAmountStr(String minimumAmountStr) {
                this.minimumAmountStr = minimumAmountStr;
            }

            public String getUseTimeStr() {
                return useTimeStr;
            }

            public void setUseTimeStr(String useTimeStr) {
                this.useTimeStr = useTimeStr;
            }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cartRuleId);
            dest.writeString(description);
            dest.writeString(code);
            dest.writeString(reductionPercent);
            dest.writeString(reductionAmount);
            dest.writeString(title);
            dest.writeString(titleShow);
            dest.writeString(dateFrom);
            dest.writeString(dateTo);
            dest.writeString(minimumAmount);
            dest.writeString(reductionStr);
            dest.writeString(minimumAmountStr);
            dest.writeString(useTimeStr);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
