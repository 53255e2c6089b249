/*
 * Describes one page of a product listing: the page count, the total item count and the products
 * themselves. Each ProductsBean is a product card with its prices as strings, a main image plus a
 * list of images, a wish-list flag and the over flag. ProductsBean has a setter for every field
 * but only a boolean constructor, so code that builds one must pass over first and then fill in
 * the rest through the setters.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategoryBean {
    /**
     * Primitive counts, like total, read 0 when never filled; products is null in that case.
     */
    private int allpage;
    private List<ProductsBean> products;
    private int total;

    public int getAllpage() {
        return allpage;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Because it declares an explicit constructor, Java gives it no no-argument constructor, and
     * every instance is created with a value for over.
     */
    public static class ProductsBean {
        private String ga_price;
        private String id_product;
        /**
         * Stored by reference through setImgUrls, so changes to the list that was passed in show
         * here.
         */
        private List<String> imgUrls;
        private String img_url;
        private boolean inWish;
        private String name;
        private String newprice;
        private String oldprice;
        private boolean over;
        private String watermark;

        /**
         * Starts with the impression flag "over" as given.
         */
        public ProductsBean(boolean over) {
            this.over = over;
        }

        public String getGa_price() {
            return ga_price;
        }

        public String getId_product() {
            return id_product;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public String getNewprice() {
            return newprice;
        }

        public String getOldprice() {
            return oldprice;
        }

        public String getWatermark() {
            return watermark;
        }

        public boolean isInWish() {
            return inWish;
        }

        public boolean isOver() {
            return over;
        }

        public void setGa_price(String ga_price) {
            this.ga_price = ga_price;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        /**
         * inWish is false until set, so a card counts as outside the wish list unless told
         * otherwise.
         */
        public void setInWish(boolean inWish) {
            this.inWish = inWish;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewprice(String newprice) {
            this.newprice = newprice;
        }

        public void setOldprice(String oldprice) {
            this.oldprice = oldprice;
        }

        public void setOver(boolean over) {
            this.over = over;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }
}
