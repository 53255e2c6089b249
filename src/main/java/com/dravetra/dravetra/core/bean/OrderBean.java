/*
 * Holds a list of orders plus an int all_page count. Each order has date, id, status and
 * total_paid Strings and its own list of products, and each product keeps image, color, id, name,
 * quantity, size and watermark as Strings. Only the order status has a setter.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class OrderBean {
    private int all_page;
    private List<OrdersBean> orders;

    public int getAll_page() {
        return all_page;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private String add_date;
        private String id_order;
        private List<OrdersBean.ProductsBean> products;
        private String status;
        private String total_paid;

        public String getAdd_date() {
            return add_date;
        }

        public String getId_order() {
            return id_order;
        }

        public List<OrdersBean.ProductsBean> getProducts() {
            return products;
        }

        public String getStatus() {
            return status;
        }

        public String getTotal_paid() {
            return total_paid;
        }

        /**
         * setStatus changes one order's status in place, so any list holding this order sees the
         * new value without being reloaded.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public static class ProductsBean {
            private String img_url;
            private String color;
            private String id_product;
            private String name;
            /**
             * quantity is a String, so adding or comparing quantities needs parsing first.
             */
            private String quantity;
            private String size;
            private String watermark;

            public String getImg_url() {
                return img_url;
            }

            public String getColor() {
                return color;
            }

            public String getId_product() {
                return id_product;
            }

            public String getName() {
                return name;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getSize() {
                return size;
            }

            public String getWatermark() {
                return watermark;
            }
        }
    }
}
