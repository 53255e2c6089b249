/*
 * Describes an item with an id, two image URLs, a watermark string, a wish-list flag and an
 * ArrayList of KolProductBean entries. Each entry holds a category, an image, old and new price
 * strings, an skc string and its own wish-list flag. The product list starts as an empty ArrayList
 * rather than null, but setProducts can replace it with any list, including null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class KolInfoBean {

    private String id;
    private String imageUrl;
    private String imageUrlSmall;
    private boolean inWishList;
    private String watermark;
    /**
     * getProducts returns this same list, so adding to the result changes the bean directly.
     */
    private ArrayList<KolProductBean> products = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public ArrayList<KolProductBean> getProducts() {
        return products;
    }

    public String getWatermark() {
        return watermark;
    }

    public boolean isInWishList() {
        return inWishList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public void setInWishList(boolean inWishList) {
        this.inWishList = inWishList;
    }

    public void setProducts(ArrayList<KolProductBean> products) {
        this.products = products;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    /**
     * Declared as an inner, non-static class, so its constructor takes the enclosing KolInfoBean
     * and instances are created as outer.new KolProductBean(). Code that creates it reflectively
     * through a no-argument constructor finds none.
     */
    public class KolProductBean {

        private String category;
        private String imageUrl;
        /**
         * This flag is separate from the outer bean's inWishList, and setting one does not change
         * the other.
         */
        private boolean inWishList;
        /**
         * Prices are strings with no numeric check, so newPrice and oldPrice can hold any text.
         */
        private String newPrice;
        private String oldPrice;
        private String skc;

        public String getCategory() {
            return category;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getSkc() {
            return skc;
        }

        public boolean isInWishList() {
            return inWishList;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setInWishList(boolean inWishList) {
            this.inWishList = inWishList;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setSkc(String skc) {
            this.skc = skc;
        }
    }
}
