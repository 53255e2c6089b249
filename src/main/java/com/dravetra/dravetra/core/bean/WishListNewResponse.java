/*
 * Holds one list of wishlist products together with a separate total count, and each product is
 * described by a WishListNewBean of plain text and int fields.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

/**
 * 描述： wishlist 数据Bean
 */
public class WishListNewResponse {

    /**
     * totalNumber is set on its own and never checked against products.size(), so the two can
     * differ.
     */
    private int totalNumber;
    /**
     * Null until setProducts runs, unlike UserWishListIdResponse, which starts with an empty list,
     * so callers must null-check before iterating.
     */
    private ArrayList<WishListNewBean> products;

    public ArrayList<WishListNewBean> getProducts() {
        return products;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setProducts(ArrayList<WishListNewBean> products) {
        this.products = products;
    }

    /**
     * A single product entry; active, itemType and stockFlag are ints that default to 0, and the
     * rest are Strings that stay null until set.
     */
    public static class WishListNewBean {

        private int itemType;
        private String productId;
        private int active;
        private String url;
        private String name;
        /**
         * newPrice and oldPrice are text, so comparing or summing them needs parsing by the
         * caller.
         */
        private String newPrice;
        private String oldPrice;
        private String waterMark;
        private String skcCode;
        /**
         * addTime is a String, so ordering by date has to parse it, because sorting the raw text
         * compares it character by character.
         */
        private String addTime;
        /**
         * stockFlag is an int rather than a boolean, so the bean does not limit it to two values.
         */
        private int stockFlag;
        private String saleMark; //营销标

        public String getSaleMark() {
            return saleMark;
        }

        public void setSaleMark(String saleMark) {
            this.saleMark = saleMark;
        }

        public int getActive() {
            return active;
        }

        public int getItemType() {
            return itemType;
        }

        public String getName() {
            return name;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getStockFlag() {
            return stockFlag;
        }

        public String getProductId() {
            return productId;
        }

        public String getUrl() {
            return url;
        }

        public String getWaterMark() {
            return waterMark;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setStockFlag(int stockFlag) {
            this.stockFlag = stockFlag;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWaterMark(String waterMark) {
            this.waterMark = waterMark;
        }
    }
}
