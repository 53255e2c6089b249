/*
 * Holds one list of new-arrival rows together with a total count. Each ProductListBean row carries
 * an int dataType plus a product and an advertising position, both typed from other beans and each
 * possibly null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class NewArrivalsBean {

    /**
     * total is a boxed Integer, so it stays null when never set, and unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer total;
    private List<ProductListBean> productList;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public Integer getTotal() {
        return total;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class ProductListBean {

        /**
         * dataType defaults to 0, and nothing here ties its value to which of product or
         * advertisingPosition is filled, so readers must null-check both.
         */
        private int dataType;
        private DiscoveryResponse.ProductListBean product;
        private HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition;
        public HomeRecommendProductBean.AdvertisingPositionDTOBean getAdvertisingPosition() {
            return advertisingPosition;
        }
        public int getDataType() {
            return dataType;
        }

        public DiscoveryResponse.ProductListBean getProduct() {
            return product;
        }

        public void setAdvertisingPosition(HomeRecommendProductBean.AdvertisingPositionDTOBean advertisingPosition) {
            this.advertisingPosition = advertisingPosition;
        }
        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setProduct(DiscoveryResponse.ProductListBean product) {
            this.product = product;
        }

    }
}
