/*
 * Holds a message, a carrier id and a list of carriers. Each carrier has its own id, a name and a
 * shipping price string.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class LogisticsListBean {

    /**
     * The top-level id_carrier is stored apart from each carrier's id_new_carrier. Nothing here
     * checks that it matches any entry in carriers.
     */
    private String id_carrier;
    private String msg;
    private List<CarriersBean> carriers;

    public String getId_carrier() {
        return id_carrier;
    }

    public void setId_carrier(String id_carrier) {
        this.id_carrier = id_carrier;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CarriersBean> getCarriers() {
        return carriers;
    }

    public void setCarriers(List<CarriersBean> carriers) {
        this.carriers = carriers;
    }

    public static class CarriersBean {

        private String id_new_carrier;
        private String name;
        /**
         * A string, so any arithmetic on the price needs parsing first. It is returned exactly as
         * set.
         */
        private String shipping_price;

        public String getId_new_carrier() {
            return id_new_carrier;
        }

        public void setId_new_carrier(String id_new_carrier) {
            this.id_new_carrier = id_new_carrier;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }
    }
}
