/*
 * Wraps a list of recommended products, each with an image, a name, an id, two prices and a
 * watermark, all strings.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class RecommendProductParentBean {
    private List<RecommendProductBean> list;

    public List<RecommendProductBean> getList() {
        return list;
    }

    /**
     * Only newPrice, productId and productName have setters, so these three can be rewritten in
     * place while the image, the old price and the watermark keep their loaded values.
     */
    public static class RecommendProductBean {
        private String imageUrl;
        /**
         * Prices are strings, so comparing newPrice with oldPrice needs parsing and handling of
         * null or blank text.
         */
        private String newPrice;
        private String oldPrice;
        private String productId;
        private String productName;
        private String waterMark;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getWaterMark() {
            return waterMark;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
