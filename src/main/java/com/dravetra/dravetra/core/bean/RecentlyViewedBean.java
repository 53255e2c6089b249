/*
 * Holds one page of recently viewed products: a total count, a page count, the products and a
 * second list of recommended products. Both list getters return an empty list instead of null, so
 * callers can iterate without a null check.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedBean {
    private int total;
    /**
     * Both allpage and total default to 0 when absent, so a zero here cannot tell an empty result
     * apart from a missing value.
     */
    private int allpage;
    private List<ProductsBean> products;
    private List<ProductsBean> recommend_products;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProductsBean> getProducts() {
        // The substituted empty list is a new list each call and is never stored. Adding to it
        // leaves the field null, and the next call returns another empty list, so use setProducts
        // to keep changes.
        return products == null ? new ArrayList<>() : products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<ProductsBean> getRecommend_products() {
        // Follows the same rule as getProducts: a fresh unstored empty list when the field is
        // null.
        return recommend_products == null ? new ArrayList<>() : recommend_products;
    }

    public void setRecommend_products(List<ProductsBean> recommend_products) {
        this.recommend_products = recommend_products;
    }

    public int getAllpage() {
        return allpage;
    }

    public void setAllpage(int allpage) {
        this.allpage = allpage;
    }

    public static class ProductsBean {

        private String id_product;
        private String img_url;
        private String newprice;
        private String name;
        private String oldprice;
        /**
         * Unlike the other prices, this is a string here. The line items in SettleAccountsBean
         * keep their ga_price as a double.
         */
        private String ga_price;
        private String watermark;
        /**
         * Defaults to false. It is set only through setOver or the one-argument constructor.
         */
        private boolean isOver;

        public ProductsBean() {
        }

        public String getGa_price() {
            return ga_price;
        }

        public void setGa_price(String ga_price) {
            this.ga_price = ga_price;
        }

        public String getWatermark() {
            return watermark;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }

        public boolean isOver() {
            return isOver;
        }

        public void setOver(boolean over) {
            isOver = over;
        }

        /**
         * Builds an entry where only the flag is set and every string field is null. For example,
         * new ProductsBean(true) has isOver true and getName() null.
         */
        public ProductsBean(boolean isOver) {
            this.isOver = isOver;
        }

        public String getId_product() {
            return id_product;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getOldprice() {
            return oldprice;
        }

        public void setOldprice(String oldprice) {
            this.oldprice = oldprice;
        }


        public String getNewprice() {
            return newprice;
        }

        public void setNewprice(String newprice) {
            this.newprice = newprice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
