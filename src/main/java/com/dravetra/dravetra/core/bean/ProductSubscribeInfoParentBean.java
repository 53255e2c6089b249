/*
 * Wraps a list of subscribed product SKUs, each a single string that can be set after loading.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ProductSubscribeInfoParentBean {
    /**
     * Null, not empty, when absent.
     */
    private List<ProductSubscribeInfoBean> list;

    public List<ProductSubscribeInfoBean> getList() {
        return list;
    }

    public static class ProductSubscribeInfoBean {
        private String productSku;

        public String getProductSku() {
            return productSku;
        }

        public void setProductSku(String productSku) {
            this.productSku = productSku;
        }
    }
}
