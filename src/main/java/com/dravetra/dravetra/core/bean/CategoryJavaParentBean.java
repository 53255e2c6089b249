/*
 * Describes one page of a category listing: its name, page count, total count and product list.
 * Each CategoryJavaBean is a product card with an id, a name, string prices, a main image, an
 * image list, a watermark and a wish flag. Every field has a getter and none has a setter, so the
 * class's own methods never change a value.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategoryJavaParentBean {
    /**
     * allPage and totalNumbers are primitive ints, so an absent value reads 0.
     */
    private int allPage;
    private String categoryName;
    private List<CategoryJavaBean> productList;
    private int totalNumbers;

    public int getAllPage() {
        return allPage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategoryJavaBean> getProductList() {
        return productList;
    }

    public int getTotalNumbers() {
        return totalNumbers;
    }

    public static class CategoryJavaBean {
        private String gaPrice;
        private String imgUrl;
        private List<String> imgUrls;
        /**
         * Defaults to false unless filled.
         */
        private boolean inWish;
        private String newPrice;
        private String oldPrice;
        private String productId;
        private String productName;
        private String waterMark;

        public String getGaPrice() {
            return gaPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<String> getImgUrls() {
            return imgUrls;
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

        public boolean isInWish() {
            return inWish;
        }
    }
}
