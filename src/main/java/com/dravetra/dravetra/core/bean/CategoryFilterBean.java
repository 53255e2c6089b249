/*
 * Groups two filter option types, colours and prices, each pairing an id with a display name
 * through getters only; the outer class itself holds no fields.
 */
package com.dravetra.dravetra.core.bean;

public class CategoryFilterBean {
    public static class ColorsBean {
        private String id_color;
        private String name;

        public String getId_color() {
            return id_color;
        }

        public String getName() {
            return name;
        }
    }

    public static class PricesBean {
        private String id_price;
        private String name;

        public String getId_price() {
            return id_price;
        }

        public String getName() {
            return name;
        }
    }
}
