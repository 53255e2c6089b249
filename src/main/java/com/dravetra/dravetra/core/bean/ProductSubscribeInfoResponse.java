/*
 * Holds a list of product subscription records. Each record has its own id, creator and modifier
 * ids, creation and modification times, a product id, a SKU and a status. Values are stored as
 * given: times are strings with no parsed format, and ids stay strings.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ProductSubscribeInfoResponse {

    public static class ProductSubscribeInfoBean {

        private String creatorId;
        private String gmtCreate;
        private String gmtModified;
        private String id;
        private String modifierId;
        private String productId;
        private String productSku;
        /**
         * A boxed Integer, so it is null when absent, and reading it into an int then throws
         * NullPointerException.
         */
        private Integer status;

        public String getCreatorId() {
            return creatorId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getId() {
            return id;
        }

        public String getModifierId() {
            return modifierId;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductSku() {
            return productSku;
        }

        public Integer getStatus() {
            return status;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModifierId(String modifierId) {
            this.modifierId = modifierId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductSku(String productSku) {
            this.productSku = productSku;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

    /**
     * Has no initial value, so getList returns null until setList runs; a missing list and an
     * empty one are distinct cases for callers.
     */
    private List<ProductSubscribeInfoBean> list;

    public List<ProductSubscribeInfoBean> getList() {
        return list;
    }

    public void setList(List<ProductSubscribeInfoBean> list) {
        this.list = list;
    }
}
