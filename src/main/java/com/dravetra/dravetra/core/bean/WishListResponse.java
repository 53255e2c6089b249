/*
 * Holds a page count and a list of WishListBean entries, each mixing snake_case fields with
 * camelCase ones such as itemType and skcCode. Beside the product fields, each entry carries an
 * isCheck boolean, read with isCheck() and written with setCheck().
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

/**
 * 描述： wishlist 数据Bean
 */
public class WishListResponse {
    /**
     * all_page is an int that defaults to 0 and is not derived from the size of wishlists.
     */
    private int all_page;//页数
    /**
     * Null until setWishlists runs, and the list is stored and returned by reference.
     */
    private List<WishListBean> wishlists;

    public int getAll_page() {
        return all_page;
    }

    public List<WishListBean> getWishlists() {
        return wishlists;
    }

    public void setAll_page(int all_page) {
        this.all_page = all_page;
    }

    public void setWishlists(List<WishListBean> wishlists) {
        this.wishlists = wishlists;
    }

    public static class WishListBean {
        /**
         * Starts false for every new entry and changes only through setCheck; because the field
         * name begins with "is", the accessors are named isCheck and setCheck.
         */
        private boolean isCheck;
        private String id_product;
        /**
         * active is a String here, while WishListNewBean and ProductListBean keep active as an
         * int, so code handling several of these beans cannot compare the values directly.
         */
        private String active;
        private String img_link;
        private String name;
        private String new_price;
        private String old_price;
        /**
         * sold_out is a boolean that defaults to false, so an entry whose value was never set
         * reads the same as one explicitly set to false.
         */
        private boolean sold_out;
        private String watermark;

        /**
         * itemType defaults to 0, and recommendedSkuCode and skcCode stay null until their setters
         * run.
         */
        private int itemType;
        private String recommendedSkuCode;

        private String skcCode;

        public int getItemType() {
            return itemType;
        }

        public String getRecommendedSkuCode() {
            return recommendedSkuCode;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setRecommendedSkuCode(String recommendedSkuCode) {
            this.recommendedSkuCode = recommendedSkuCode;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public String getActive() {
            return active;
        }

        public String getId_product() {
            return id_product;
        }

        public String getImg_link() {
            return img_link;
        }

        public String getName() {
            return name;
        }

        public String getNew_price() {
            return new_price;
        }

        public String getOld_price() {
            return old_price;
        }

        public boolean isSold_out() {
            return sold_out;
        }

        public String getWatermark() {
            return watermark;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public void setImg_link(String img_link) {
            this.img_link = img_link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew_price(String new_price) {
            this.new_price = new_price;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        public void setSold_out(boolean sold_out) {
            this.sold_out = sold_out;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }
}
