/*
 * Carries a list of bag entries plus an int type. Each DataBean entry pairs a product attribute id
 * with a quantity and a price kept as text.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class BagListBean {

    private List<DataBean> data;

    private int type;


    /**
     * Returns the stored list itself; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The id and quantity are boxed Integers, so an entry may lack either one and report null.
     */
    public static class DataBean{

        private String gaPrice;
        private Integer productAttributeId;

        private Integer quantity;

        public String getGaPrice() {
            return gaPrice;
        }

        public Integer getProductAttributeId() {
            return productAttributeId;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setGaPrice(String gaPrice) {
            this.gaPrice = gaPrice;
        }

        public void setProductAttributeId(Integer productAttributeId) {
            this.productAttributeId = productAttributeId;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }
    }

}
