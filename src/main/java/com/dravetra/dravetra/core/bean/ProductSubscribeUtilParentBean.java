/*
 * Carries a token together with a list of product id and SKU pairs. Only the pair type is
 * Parcelable. It writes its two strings in the same order its Parcel constructor reads them.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductSubscribeUtilParentBean {
    private String token;
    /**
     * Returned by reference and null when never set.
     */
    private List<ProductSubscribeUtilBean> productInfoList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<ProductSubscribeUtilBean> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductSubscribeUtilBean> productInfoList) {
        this.productInfoList = productInfoList;
    }


    public static class ProductSubscribeUtilBean implements Parcelable {
        private String productId;
        private String productSku;

        /**
         * Lets callers create an empty pair and fill it with setters before putting it in a parcel
         * or in the parent list.
         */
        public ProductSubscribeUtilBean() {

        }

        /**
         * Reads productId and then productSku, mirroring writeToParcel. Since both are strings,
         * reversing the order on one side would silently swap the two values.
         */
        protected ProductSubscribeUtilBean(Parcel in) {
            productId = in.readString();
            productSku = in.readString();
        }

        public static final Creator<ProductSubscribeUtilBean> CREATOR = new Creator<ProductSubscribeUtilBean>() {
            @Override
            public ProductSubscribeUtilBean createFromParcel(Parcel in) {
                return new ProductSubscribeUtilBean(in);
            }

            @Override
            public ProductSubscribeUtilBean[] newArray(int size) {
                return new ProductSubscribeUtilBean[size];
            }
        };

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductSku() {
            return productSku;
        }

        public void setProductSku(String productSku) {
            this.productSku = productSku;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productId);
            dest.writeString(productSku);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
