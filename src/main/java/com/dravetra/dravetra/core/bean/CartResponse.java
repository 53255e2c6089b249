/*
 * Models a cart as plain data: totals and ids at the top, line items in two lists of the same
 * DetailsBean type, discount lines, recommended products and an add-to-cart check. Prices and
 * amounts are strings throughout, so nothing here adds them up and callers must parse them.
 * Collections start null, and setters keep the caller's list reference, so later changes to that
 * list show through the getters. DetailsBean also carries local flags beside the received fields,
 * and two of those flags are transient.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CartResponse {

    /**
     * Holds a description and a popup flag; it is null when no check was ever set.
     */
    private CartAddCheckBean        cartAddCheck;
    /**
     * This is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int                     cart_quantity_total;
    /**
     * details and out_details share the DetailsBean type, so the list an item sits in is the only
     * thing that tells them apart here.
     */
    private List<DetailsBean>       details;
    private List<DiscountsBean>     discounts;
    /**
     * id_cart and id_category are strings, so ids must be compared with equals, not ==.
     */
    private String                  id_cart;
    private String                  id_category;
    private List<DetailsBean>       out_details;
    /**
     * Recommendation entries use their own RecommendProductsBean type rather than DetailsBean.
     */
    private List<RecommendProductsBean> recommend_products;
    /**
     * Subtotal and total are strings, and this class computes no difference between them, for
     * example the discounts.
     */
    private String                  subtotal_price;
    private String                  total_price;

    public CartAddCheckBean getCartAddCheck() {
        return cartAddCheck;
    }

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

    public List<RecommendProductsBean> getRecommend_products() {
        return recommend_products;
    }

    public String getSubtotal_price() {
        return subtotal_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setCartAddCheck(CartAddCheckBean cartAddCheck) {
        this.cartAddCheck = cartAddCheck;
    }

    public void setCart_quantity_total(int cart_quantity_total) {
        this.cart_quantity_total = cart_quantity_total;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setDiscounts(List<DiscountsBean> discounts) {
        this.discounts = discounts;
    }

    public void setId_cart(String id_cart) {
        this.id_cart = id_cart;
    }

    public void setId_category(String id_category) {
        this.id_category = id_category;
    }

    public void setOut_details(List<DetailsBean> out_details) {
        this.out_details = out_details;
    }

    public void setRecommend_products(List<RecommendProductsBean> recommend_products) {
        this.recommend_products = recommend_products;
    }

    public void setSubtotal_price(String subtotal_price) {
        this.subtotal_price = subtotal_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * popup is a primitive boolean, so it reads false when it is absent.
     */
    public static class CartAddCheckBean {
        private String  desc;
        private boolean popup;

        public String getDesc() {
            return desc;
        }

        public boolean isPopup() {
            return popup;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setPopup(boolean popup) {
            this.popup = popup;
        }
    }

    /**
     * One cart line: received product data plus local UI state. isDelete and isModifyQuantity are
     * ordinary fields. layoutId and showCloseTitle are transient, so Java serialization and
     * serializers that honor the modifier leave them out, and they fall back to 0 and false after
     * a round trip.
     */
    public static class DetailsBean {

        private String      active;
        /**
         * The field is spelled atrributes, and its getter and setter follow that spelling, so the
         * property name is atrributes.
         */
        private String      atrributes;
        private String      category;
        private String      collectionName;
        private String      color;
        private String      ga_price;
        private String      id_category;
        private String      id_product;
        private String      id_product_attribute;
        private String      img_url;
        /**
         * more_lin_is_show, wishlist and the other booleans are primitives, so they read false
         * until set.
         */
        private boolean     more_lin_is_show;
        private String      name;
        /**
         * new_price, old_price, ga_price and total_product_price are all strings, and no price is
         * derived from quantity in this class.
         */
        private String      new_price;
        private String      old_price;
        /**
         * product_out and quantity are ints that default to 0, while quantity_available is a
         * string, so comparing requested quantity against available stock needs a parse.
         */
        private int         product_out;
        private int         quantity;
        private String      quantity_available;
        private String      quantity_message;
        private String      sale_message;
        private String      size;
        private String      sku;
        private String      total_product_price;
        private boolean     wishlist;
        private String      watermark;

        /**
         * The field is named isDelete and its accessors are isDelete() and setDelete. As a result
         * the JavaBeans property name is delete, while field-based access sees isDelete. The same
         * split applies to isModifyQuantity.
         */
        private boolean     isDelete;
        private boolean     isModifyQuantity;
        /**
         * Because of transient, this value is excluded from serialized fields. For example, an
         * item read back from a serialized form has layoutId 0 until setLayoutId runs again.
         */
        private transient int layoutId;
        private transient boolean showCloseTitle;

        public String getActive() {
            return active;
        }

        public String getAtrributes() {
            return atrributes;
        }

        public String getCategory() {
            return category;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public String getColor() {
            return color;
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

        public int getLayoutId() {
            return layoutId;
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

        public int getProduct_out() {
            return product_out;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getQuantity_available() {
            return quantity_available;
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

        public String getSku() {
            return sku;
        }

        public String getTotal_product_price() {
            return total_product_price;
        }

        public String getWatermark() {
            return watermark;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public boolean isModifyQuantity() {
            return isModifyQuantity;
        }

        public boolean isMore_lin_is_show() {
            return more_lin_is_show;
        }

        /**
         * Reports transient state, so after a serialization round trip this reads false.
         */
        public boolean isShowCloseTitle() {
            return showCloseTitle;
        }

        public boolean isWishlist() {
            return wishlist;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public void setAtrributes(String atrributes) {
            this.atrributes = atrributes;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCollectionName(String collectionName) {
            this.collectionName = collectionName;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * The parameter name delete differs from the field name isDelete, so the field can be
         * assigned without a this. prefix.
         */
        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        public void setGa_price(String ga_price) {
            this.ga_price = ga_price;
        }

        public void setId_category(String id_category) {
            this.id_category = id_category;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public void setId_product_attribute(String id_product_attribute) {
            this.id_product_attribute = id_product_attribute;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        /**
         * Writes the transient layoutId; nothing in this class assigns it any value other than the
         * default 0.
         */
        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * Follows the same pattern as setDelete: the parameter modifyQuantity writes the field
         * isModifyQuantity.
         */
        public void setModifyQuantity(boolean modifyQuantity) {
            isModifyQuantity = modifyQuantity;
        }

        public void setMore_lin_is_show(boolean more_lin_is_show) {
            this.more_lin_is_show = more_lin_is_show;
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

        public void setProduct_out(int product_out) {
            this.product_out = product_out;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setQuantity_available(String quantity_available) {
            this.quantity_available = quantity_available;
        }

        public void setQuantity_message(String quantity_message) {
            this.quantity_message = quantity_message;
        }

        public void setSale_message(String sale_message) {
            this.sale_message = sale_message;
        }

        public void setShowCloseTitle(boolean showCloseTitle) {
            this.showCloseTitle = showCloseTitle;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setTotal_product_price(String total_product_price) {
            this.total_product_price = total_product_price;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }

        public void setWishlist(boolean wishlist) {
            this.wishlist = wishlist;
        }
    }

    /**
     * A lighter product record for recommendations. Its price fields are named newprice and
     * oldprice, without the underscore that DetailsBean uses, so the property names differ between
     * the two types.
     */
    public static class RecommendProductsBean {

        private String id_product;
        private String img_url;
        private String name;
        private String newprice;
        private String oldprice;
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

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }

        /**
         * Includes only id_product and img_url and leaves out name, prices and watermark, so two
         * items that differ only in those fields print the same.
         */
        @Override
        public String toString() {
            return "RecommendProductsBean{" +
                    "id_product='" + id_product + '\'' +
                    ", img_url='" + img_url + '\'' +
                    '}';
        }
    }

    /**
     * One discount line with a name, an amount and an id, all strings; discount_price is not
     * parsed or summed here.
     */
    public static class DiscountsBean {

        private String discount_name;
        private String discount_price;
        private String id_discount;

        public String getDiscount_name() {
            return discount_name;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getId_discount() {
            return id_discount;
        }

        public void setDiscount_name(String discount_name) {
            this.discount_name = discount_name;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setId_discount(String id_discount) {
            this.id_discount = id_discount;
        }
    }
}
