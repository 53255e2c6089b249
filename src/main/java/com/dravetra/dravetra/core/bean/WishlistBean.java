/*
 * Holds a wish-list page as all_page and a list of WishlistsBean entries with snake_case fields.
 * The outer fields are read-only, while every entry field has a setter, so callers can build
 * entries or change them after they arrive. Prices are strings, and check, over and sold_out are
 * booleans that start false.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class WishlistBean {
    private int all_page;
    private List<WishlistsBean> wishlists;

    public int getAll_page() {
        return all_page;
    }

    public List<WishlistsBean> getWishlists() {
        return wishlists;
    }

    /**
     * All nine fields have setters, so an entry can be copied or changed field by field.
     */
    public static class WishlistsBean {
        private String id_product;
        private String img_link;
        private String name;
        /**
         * new_price and old_price are strings, so comparing or adding them needs parsing by the
         * caller.
         */
        private String new_price;
        private String old_price;
        private String watermark;
        /**
         * check has no meaning inside this class; it is a caller-set flag that stays false until
         * setCheck(true).
         */
        private boolean check;
        /**
         * over is another caller-settable flag, false until setOver(true).
         */
        private boolean over;
        private boolean sold_out;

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

        public String getWatermark() {
            return watermark;
        }

        public boolean isCheck() {
            return check;
        }

        public boolean isOver() {
            return over;
        }

        public boolean isSold_out() {
            return sold_out;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew_price(String new_price) {
            this.new_price = new_price;
        }

        public void setOver(boolean over) {
            this.over = over;
        }

        public void setSold_out(boolean sold_out) {
            this.sold_out = sold_out;
        }

        public void setImg_link(String img_link) {
            this.img_link = img_link;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }
}
