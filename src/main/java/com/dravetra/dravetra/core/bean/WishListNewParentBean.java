/*
 * Holds one page of wish-list items plus an int pages. Each item carries an id, name, image,
 * watermark, a soldOut flag and two prices. All fields are read-only here and start null, 0 or
 * false.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class WishListNewParentBean {
    private List<WishListNewBean> list;
    private int pages;

    public List<WishListNewBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class WishListNewBean {
        private String imgUrl;
        /**
         * Prices are strings, so comparing newPrice with oldPrice or doing arithmetic needs
         * parsing by the caller.
         */
        private String newPrice;
        private String oldPrice;
        private String productId;
        private String productName;
        private String waterMark;
        private boolean soldOut;

        public String getImgUrl() {
            return imgUrl;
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

        public boolean isSoldOut() {
            return soldOut;
        }
    }
}
