/*
 * Holds recommended products in two separate lists of the same RecommendProductBean type, list and
 * products, plus an int page count. Nothing here merges the lists or prefers one over the other,
 * so a caller reading only one may see null if the data came in the other. Each product carries
 * display strings for image, prices, tags and codes, and an int itemType.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class RecommendProductResponse {
    private List<RecommendProductBean> list;
    private List<RecommendProductBean> products;
    /**
     * Primitive int that reads 0 when unset, so an unset value can't be told apart from zero
     * pages.
     */
    private int total_page;

    public List<RecommendProductBean> getList() {
        return list;
    }

    public List<RecommendProductBean> getProducts() {
        return products;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setList(List<RecommendProductBean> list) {
        this.list = list;
    }

    public void setProducts(List<RecommendProductBean> products) {
        this.products = products;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * One recommended product; prices are Strings, so newPrice and oldPrice must be parsed before
     * any comparison or discount math.
     */
    public static class RecommendProductBean {
        private String imageUrl;
        /**
         * Reads 0 when never set.
         */
        private int itemType;
        private String newPrice;
        private String newTag;
        private String oldPrice;
        private String productId;
        private String productName;
        /**
         * Spelled recommendedSkuCode here, unlike recommendSkuCode in RankListDetailBean.SkcBean.
         */
        private String recommendedSkuCode;
        private String skcCode;
        private String skcShelfDaysTag;
        private String waterMark;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getItemType() {
            return itemType;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getNewTag() {
            return newTag;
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

        public String getRecommendedSkuCode() {
            return recommendedSkuCode;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public String getSkcShelfDaysTag() {
            return skcShelfDaysTag;
        }

        public String getWaterMark() {
            return waterMark;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public void setNewTag(String newTag) {
            this.newTag = newTag;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRecommendedSkuCode(String recommendedSkuCode) {
            this.recommendedSkuCode = recommendedSkuCode;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setSkcShelfDaysTag(String skcShelfDaysTag) {
            this.skcShelfDaysTag = skcShelfDaysTag;
        }

        public void setWaterMark(String waterMark) {
            this.waterMark = waterMark;
        }
    }
}
