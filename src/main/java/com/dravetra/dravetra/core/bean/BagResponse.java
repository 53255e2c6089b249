/*
 * Describes the contents of a shopping bag: one list of available items, one list of unavailable
 * items, a boxed product count and a boolean bind flag. Both lists hold BagProductBean entries.
 * Each entry is a flat record of one product line with ids, names, size and color, prices as text,
 * stock, codes and a weight. The outer class only stores and returns references. It does not move
 * items between lists, count them, or check that cartProductQuantity matches the lists.
 */
package com.dravetra.dravetra.core.bean;

import java.math.BigDecimal;
import java.util.List;

public class BagResponse {

    /**
     * Null until setAvailableList is called. No empty list is created by default, unlike the
     * collection response in this package.
     */
    private List<BagProductBean> availableList;

    private List<BagProductBean> unAvailableList;

    private boolean cartBindFlag;

    /**
     * Boxed, so an absent count is null, not 0. It is set on its own and not computed from the
     * lists.
     */
    private Integer cartProductQuantity;

    /**
     * Returns the stored list itself, so adding or removing through the result changes this bean's
     * contents.
     */
    public List<BagProductBean> getAvailableList() {
        return availableList;
    }

    public Integer getCartProductQuantity() {
        return cartProductQuantity;
    }

    public List<BagProductBean> getUnAvailableList() {
        return unAvailableList;
    }

    public boolean isCartBindFlag() {
        return cartBindFlag;
    }

    public void setAvailableList(List<BagProductBean> availableList) {
        this.availableList = availableList;
    }

    public void setCartBindFlag(boolean cartBindFlag) {
        this.cartBindFlag = cartBindFlag;
    }

    public void setCartProductQuantity(Integer cartProductQuantity) {
        this.cartProductQuantity = cartProductQuantity;
    }

    public void setUnAvailableList(List<BagProductBean> unAvailableList) {
        this.unAvailableList = unAvailableList;
    }

    /**
     * Static nested class, usable without a BagResponse; the same type fills both the available
     * and the unavailable lists.
     */
    public static class BagProductBean {
        /**
         * active is a boxed Integer rather than a boolean, so it can be null, and its values carry
         * no meaning inside this class.
         */
        private Integer active;

        /**
         * The field and its accessors use the spelling atrributes, so any mapping by name must use
         * that exact spelling.
         */
        private String atrributes;
        private Integer cartId;
        private String category;
        private String collectionId;
        private String collectionName;
        private String color;
        private String currencySign;
        private String ean13;
        /**
         * gaPrice, newPrice and oldPrice are all Strings kept as text, so comparing or summing
         * them needs parsing by the caller.
         */
        private String gaPrice;

        private String imageUrl;
        private String mdCategory;
        private String newPrice;
        private String oldPrice;
        /**
         * Primitive boolean, so it reads false when not supplied, unlike the boxed fields, which
         * read null.
         */
        private boolean onSaleFlag;
        private String onlyLeftDesc;
        private Integer productAttributeId;
        private Integer productId;

        /**
         * productName and the other text fields default to null; no setter trims or checks them.
         */
        private String productName;
        private Integer quantity;
        private String reference;
        private String size;
        private String skcCode;
        private String specialSaleTag;

        /**
         * stockQuantity and quantity are separate boxed counts; nothing here checks one against
         * the other.
         */
        private Integer stockQuantity;
        private String supplierReference;
        private String unavailableDesc;
        /**
         * The unavailable flag is a String, not a boolean, so its content is free text in this
         * class and null when unset.
         */
        private String unavailableFlag;
        private String upc;
        /**
         * Weight uses BigDecimal, the only exact decimal type among these fields; it is null when
         * unset.
         */
        private BigDecimal weight;
        private boolean wishFlag;

        public Integer getActive() {
            return active;
        }

        public String getAtrributes() {
            return atrributes;
        }

        public Integer getCartId() {
            return cartId;
        }

        public String getCategory() {
            return category;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public String getColor() {
            return color;
        }

        public String getCurrencySign() {
            return currencySign;
        }

        public String getEan13() {
            return ean13;
        }

        public String getGaPrice() {
            return gaPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMdCategory() {
            return mdCategory;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getOnlyLeftDesc() {
            return onlyLeftDesc;
        }

        public Integer getProductAttributeId() {
            return productAttributeId;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public String getReference() {
            return reference;
        }

        public String getSize() {
            return size;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public String getSpecialSaleTag() {
            return specialSaleTag;
        }

        public Integer getStockQuantity() {
            return stockQuantity;
        }

        public String getSupplierReference() {
            return supplierReference;
        }

        public String getUnavailableDesc() {
            return unavailableDesc;
        }

        public String getUnavailableFlag() {
            return unavailableFlag;
        }

        public String getUpc() {
            return upc;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        /**
         * The boolean getters use the is prefix, so under the JavaBeans convention their
         * properties are named onSaleFlag and wishFlag.
         */
        public boolean isOnSaleFlag() {
            return onSaleFlag;
        }

        public boolean isWishFlag() {
            return wishFlag;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public void setAtrributes(String atrributes) {
            this.atrributes = atrributes;
        }

        public void setCartId(Integer cartId) {
            this.cartId = cartId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setCollectionName(String collectionName) {
            this.collectionName = collectionName;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCurrencySign(String currencySign) {
            this.currencySign = currencySign;
        }

        public void setEan13(String ean13) {
            this.ean13 = ean13;
        }

        public void setGaPrice(String gaPrice) {
            this.gaPrice = gaPrice;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMdCategory(String mdCategory) {
            this.mdCategory = mdCategory;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setOnSaleFlag(boolean onSaleFlag) {
            this.onSaleFlag = onSaleFlag;
        }

        public void setOnlyLeftDesc(String onlyLeftDesc) {
            this.onlyLeftDesc = onlyLeftDesc;
        }

        public void setProductAttributeId(Integer productAttributeId) {
            this.productAttributeId = productAttributeId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setSpecialSaleTag(String specialSaleTag) {
            this.specialSaleTag = specialSaleTag;
        }

        public void setStockQuantity(Integer stockQuantity) {
            this.stockQuantity = stockQuantity;
        }

        public void setSupplierReference(String supplierReference) {
            this.supplierReference = supplierReference;
        }

        public void setUnavailableDesc(String unavailableDesc) {
            this.unavailableDesc = unavailableDesc;
        }

        public void setUnavailableFlag(String unavailableFlag) {
            this.unavailableFlag = unavailableFlag;
        }

        public void setUpc(String upc) {
            this.upc = upc;
        }

        /**
         * Stores the given BigDecimal reference; since BigDecimal is immutable, the stored value
         * cannot change behind this bean.
         */
        public void setWeight(BigDecimal weight) {
            this.weight = weight;
        }

        /**
         * Overwrites the wish flag, which is false before any call.
         */
        public void setWishFlag(boolean wishFlag) {
            this.wishFlag = wishFlag;
        }
    }
}
