/*
 * Holds a list of product entries plus an int total_page. Each entry keeps its id, image URL,
 * name, new and old price and watermark as Strings, all read through getters.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class HomeProductBean {
    /**
     * total_page reads 0 when never assigned, which is the same value as an explicit 0.
     */
    private int total_page;
    private List<ProductsBean> products;

    public int getTotal_page() {
        return total_page;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {
        private String id_product;
        private String img_url;
        private String name;
        /**
         * Both prices are plain Strings, so comparing or subtracting them needs parsing first.
         */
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
    }
}
