/*
 * Pairs a list of product SKUs with entries that each hold a product id, a variant id, a combined
 * result string and the SKU they belong to. An entry can be matched to a SKU only by comparing its
 * productSku field, because nothing ties list positions together. The class is a plain holder with
 * no logic or null handling.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ShopifyIdParentBean {
    /**
     * Returned by reference and null when never set. Entries in list need not follow the same
     * order or count as this list.
     */
    private List<String> productSkuList;
    private List<ShopifyIdBean> list;

    public List<String> getProductSkuList() {
        return productSkuList;
    }

    public void setProductSkuList(List<String> productSkuList) {
        this.productSkuList = productSkuList;
    }

    public List<ShopifyIdBean> getList() {
        return list;
    }

    public void setList(List<ShopifyIdBean> list) {
        this.list = list;
    }

    public static class ShopifyIdBean {
        private String shopifyProductId;
        private String shopifyVariantId;
        /**
         * Stored exactly as supplied. No code here builds it from the product and variant ids, so
         * it may not match them.
         */
        private String concatResult;
        private String productSku;

        public String getShopifyProductId() {
            return shopifyProductId;
        }

        public void setShopifyProductId(String shopifyProductId) {
            this.shopifyProductId = shopifyProductId;
        }

        public String getShopifyVariantId() {
            return shopifyVariantId;
        }

        public void setShopifyVariantId(String shopifyVariantId) {
            this.shopifyVariantId = shopifyVariantId;
        }

        public String getConcatResult() {
            return concatResult;
        }

        public void setConcatResult(String concatResult) {
            this.concatResult = concatResult;
        }

        public String getProductSku() {
            return productSku;
        }

        public void setProductSku(String productSku) {
            this.productSku = productSku;
        }
    }
}
