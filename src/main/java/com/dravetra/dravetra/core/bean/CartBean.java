/*
 * Models a shopping cart: the total item count, the total price as a string, cart and category
 * ids, applied discounts and two line-item lists, details and out_details, that share the
 * DetailsBean row type. Cart-level fields have getters only, while each DetailsBean row has
 * setters for the values a screen may change in place, such as quantity, sku and the view flags
 * delete, modifyQuantity, more_lin_is_show and showCloseTitle. RecommendProductsBean is a separate
 * product card with a getter and a setter for every field, so code can build one entirely by hand.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CartBean {
    /**
     * A primitive int, so it reads 0 when never filled; it is stored on its own and is never
     * summed here from the rows' quantities.
     */
    private int cart_quantity_total;
    private List<DetailsBean> details;
    private List<DiscountsBean> discounts;
    private String id_cart;
    private String id_category;
    /**
     * Same row type as details but a separate list; each list getter returns the stored list
     * itself, or null if it was never filled.
     */
    private List<DetailsBean> out_details;
    /**
     * Kept as a string, so any arithmetic on the total needs parsing by the caller.
     */
    private String total_price;

    public int getCart_quantity_total() {
        return cart_quantity_total;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public List<DiscountsBean> getDiscounts() {
        return discounts;
    }

    public String getId_cart() {
        return id_cart;
    }

    public String getId_category() {
        return id_category;
    }

    public List<DetailsBean> getOut_details() {
        return out_details;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * One cart line: product ids, name, image, category, colour, size, attribute text, prices as
     * strings, sale and quantity messages and a watermark, plus view flags that the setters can
     * change per row.
     */
    public static class DetailsBean {
        private String atrributes;
        private String category;
        private String color;
        /**
         * This and the other boolean flags of a row start false until their setters run.
         */
        private boolean delete;
        private String ga_price;
        private String id_category;
        private String id_product;
        private String id_product_attribute;
        private String img_url;
        /**
         * Set on the client: the bag row layout (in stock or unavailable) that the adapter shows.
         */
        private int layoutId;
        private boolean modifyQuantity;
        private boolean more_lin_is_show;
        private String name;
        private String new_price;
        private String old_price;
        /**
         * product_out has no setter, so it keeps the value it was filled with, and 0 when absent.
         */
        private int product_out;
        private int quantity;
        private String quantity_message;
        private String sale_message;
        private boolean showCloseTitle;
        private String size;
        /**
         * sku and id_product both have setters, so a row's product reference can be rewritten in
         * place without building a new row.
         */
        private String sku;
        private String watermark;
        private boolean wishlist;

        public String getAtrributes() {
            return atrributes;
        }

        public String getCategory() {
            return category;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getGa_price() {
            return ga_price;
        }

        public String getId_category() {
            return id_category;
        }

        public String getId_product() {
            return id_product;
        }

        public String getId_product_attribute() {
            return id_product_attribute;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNew_price() {
            return new_price;
        }

        public String getOld_price() {
            return old_price;
        }

        public int getProduct_out() {
            return product_out;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getQuantity_message() {
            return quantity_message;
        }

        public String getSale_message() {
            return sale_message;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSku() {
            return sku;
        }

        public String getWatermark() {
            return watermark;
        }

        public boolean isDelete() {
            return delete;
        }

        public boolean isModifyQuantity() {
            return modifyQuantity;
        }

        public boolean isMore_lin_is_show() {
            return more_lin_is_show;
        }

        public boolean isShowCloseTitle() {
            return showCloseTitle;
        }

        public boolean isWishlist() {
            return wishlist;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public void setGa_price(String ga_price) {
            this.ga_price = ga_price;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        /**
         * Stores the layout choice as given; since the field is a primitive int, 0 means no layout
         * was set yet.
         */
        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }

        public void setModifyQuantity(boolean modifyQuantity) {
            this.modifyQuantity = modifyQuantity;
        }

        public void setMore_lin_is_show(boolean more_lin_is_show) {
            this.more_lin_is_show = more_lin_is_show;
        }

        /**
         * Accepts any int, zero and negative included, and leaves the cart's cart_quantity_total
         * as it was.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setShowCloseTitle(boolean showCloseTitle) {
            this.showCloseTitle = showCloseTitle;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setWishlist(boolean wishlist) {
            this.wishlist = wishlist;
        }
    }

    /**
     * A discount on the cart, given as a name and an id, both readable only.
     */
    public static class DiscountsBean {
        private String discount_name;
        private String id_discount;

        public String getDiscount_name() {
            return discount_name;
        }

        public String getId_discount() {
            return id_discount;
        }
    }

    /**
     * Every field has a getter and a setter, so an instance can be built field by field; over is
     * false until setOver runs.
     */
    public static class RecommendProductsBean {
        private String id_product;
        private String img_url;
        private String name;
        private String newprice;
        private String oldprice;
        private boolean over;
        private String watermark;

        public String getId_product() {
            return id_product;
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

        public boolean isOver() {
            return over;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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
