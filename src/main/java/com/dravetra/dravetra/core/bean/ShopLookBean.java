/*
 * Models a page of looks: the root holds a title and a LookListBean, which holds a list of
 * ListBean looks and an int pages. Each look carries its products (ProductBean), each product
 * carries its activities and sizes (SizeListBean), and each size carries a
 * PreSaleActivityPriceBean. Product, size and pre-sale levels each hold their own string-keyed map
 * of MultiPricesBean. Apart from ListBean's lookId and report, no method assigns any field, so
 * values stay null, 0 or false unless set by reflection. Getters hand out the stored lists and
 * maps themselves, so changes made through them change this bean.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class ShopLookBean {
    private LookListBean lookList;
    private String title;

    public LookListBean getLookList() {
        return lookList;
    }

    public String getTitle() {
        return title;
    }

    public static class ActivityBean {
        private int type;

        public int getType() {
            return type;
        }
    }

    /**
     * Only lookId and report have setters, so those are the two fields a caller can change on a
     * look after it is built.
     */
    public static class ListBean {
        private String discountTag;
        private String lookId;
        private String mainImage;
        private List<ProductBean> products;
        private String title;
        private boolean report;

        public String getDiscountTag() {
            return discountTag;
        }

        public String getLookId() {
            return lookId;
        }

        public String getMainImage() {
            return mainImage;
        }

        /**
         * Returns the stored list, which may be null, so callers must check before iterating.
         */
        public List<ProductBean> getProducts() {
            return products;
        }

        public String getTitle() {
            return title;
        }

        public boolean isReport() {
            return report;
        }

        public void setLookId(String lookId) {
            this.lookId = lookId;
        }

        public void setReport(boolean report) {
            this.report = report;
        }
    }

    public static class LookListBean {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }
    }

    public static class ProductBean {
        private List<ActivityBean> activities;
        private String color;
        private String imageSrc;
        /**
         * The same map shape recurs on SizeListBean and PreSaleActivityPriceBean, so a price may
         * be read at product, size or pre-sale level; each of these maps may be null.
         */
        private Map<String, MultiPricesBean> multiPrices;
        private String salesTag;
        private List<SizeListBean> sizeList;
        private String skcCode;
        private int status;
        private boolean stockEnable;

        public List<ActivityBean> getActivities() {
            return activities;
        }

        public String getColor() {
            return color;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public String getSalesTag() {
            return salesTag;
        }

        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public int getStatus() {
            return status;
        }

        public boolean isStockEnable() {
            return stockEnable;
        }
    }

    public static class SizeListBean {
        private String localSize;
        private Map<String, MultiPricesBean> multiPrices;
        private PreSaleActivityPriceBean preSaleActivityPrice;
        private String size;
        private int status;
        private boolean hasInventory;

        public String getLocalSize() {
            return localSize;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public PreSaleActivityPriceBean getPreSaleActivityPrice() {
            return preSaleActivityPrice;
        }

        public String getSize() {
            return size;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The getter takes an is prefix on the boolean field hasInventory; it returns false when
         * unset.
         */
        public boolean isHasInventory() {
            return hasInventory;
        }
    }

    public static class PreSaleActivityPriceBean {
        private Map<String, MultiPricesBean> multiPrices;

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }
    }
}
