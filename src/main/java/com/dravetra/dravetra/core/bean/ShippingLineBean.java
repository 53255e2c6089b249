/*
 * Holds shipping timing for an item: summary strings at the top level plus a list of TimeLinesBean
 * entries, each with its own aging bounds and estimated delivery dates. deliveryDateDesc and
 * deliveryDateReplace appear both on the outer object and on each entry, and nothing here copies
 * one to the other, so a reader must choose which level to show. Every value is stored and
 * returned unchanged, with no parsing or checks.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class ShippingLineBean {

    private String defaultQuickDesc;
    private String deliveryDateDesc;//当前商品SKU物流时效说明
    private String deliveryDateReplace;
    /**
     * Kept by reference and null until set, so iterate only after a null check.
     */
    private List<TimeLinesBean> timeLines;//当前SKU物流时效信息

    public String getDefaultQuickDesc() {
        return defaultQuickDesc;
    }

    public String getDeliveryDateDesc() {
        return deliveryDateDesc;
    }

    public String getDeliveryDateReplace() {
        return deliveryDateReplace;
    }

    public List<TimeLinesBean> getTimeLines() {
        return timeLines;
    }

    public void setDefaultQuickDesc(String defaultQuickDesc) {
        this.defaultQuickDesc = defaultQuickDesc;
    }

    public void setDeliveryDateDesc(String deliveryDateDesc) {
        this.deliveryDateDesc = deliveryDateDesc;
    }

    public void setDeliveryDateReplace(String deliveryDateReplace) {
        this.deliveryDateReplace = deliveryDateReplace;
    }

    public void setTimeLines(List<TimeLinesBean> timeLines) {
        this.timeLines = timeLines;
    }

    /**
     * Static nested entry; its deliveryDateDesc and deliveryDateReplace are independent of the
     * outer bean's same-named fields.
     */
    public static class TimeLinesBean {
        /**
         * estimatedEarliestDeliveryDate : 预估送达时间-开始
         * estimatedLatestDeliveryDate : 预估送达时间-结束
         * shippingType : 物流方式
         */

        private int agingMax;
        /**
         * agingMin and agingMax are primitive ints defaulting to 0, and nothing enforces agingMin
         * <= agingMax; for example setAgingMin(5) then setAgingMax(3) stores both values as given.
         */
        private int agingMin;
        private String deliveryDateDesc;
        private String deliveryDateReplace;
        /**
         * Dates are kept as strings, so any parsing or check that the earliest comes before the
         * latest falls to the caller.
         */
        private String estimatedEarliestDeliveryDate;
        private String estimatedLatestDeliveryDate;
        private String shippingType;

        public int getAgingMax() {
            return agingMax;
        }

        public int getAgingMin() {
            return agingMin;
        }

        public String getDeliveryDateDesc() {
            return deliveryDateDesc;
        }

        public String getDeliveryDateReplace() {
            return deliveryDateReplace;
        }

        public String getEstimatedEarliestDeliveryDate() {
            return estimatedEarliestDeliveryDate;
        }

        public String getEstimatedLatestDeliveryDate() {
            return estimatedLatestDeliveryDate;
        }

        public String getShippingType() {
            return shippingType;
        }

        public void setAgingMax(int agingMax) {
            this.agingMax = agingMax;
        }

        public void setAgingMin(int agingMin) {
            this.agingMin = agingMin;
        }

        public void setDeliveryDateDesc(String deliveryDateDesc) {
            this.deliveryDateDesc = deliveryDateDesc;
        }

        public void setDeliveryDateReplace(String deliveryDateReplace) {
            this.deliveryDateReplace = deliveryDateReplace;
        }

        public void setEstimatedEarliestDeliveryDate(String estimatedEarliestDeliveryDate) {
            this.estimatedEarliestDeliveryDate = estimatedEarliestDeliveryDate;
        }

        public void setEstimatedLatestDeliveryDate(String estimatedLatestDeliveryDate) {
            this.estimatedLatestDeliveryDate = estimatedLatestDeliveryDate;
        }

        public void setShippingType(String shippingType) {
            this.shippingType = shippingType;
        }
    }
}
