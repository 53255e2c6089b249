/*
 * Carries one product line for analytics: ids, name, quantity, attributes, display price, numeric
 * price, category, size, color, SKU and an optional coupon. Values are fixed by one of two
 * constructors and then only read, since there are no setters.
 */
package com.dravetra.dravetra.core.bean;

public class GAProductBean {
    private String atrributes;
    private String category;
    private String color;
    private String coupon;
    /**
     * The numeric price sent to analytics; price holds the display text.
     */
    private double ga_price;
    private String id_product;
    private String id_product_attribute;
    private String name;
    private String price;
    private int quantity;
    private String size;
    private String sku;

    /**
     * Leaves coupon null. Several neighbouring parameters share the type String, so passing, for
     * example, price and category in swapped order still compiles.
     */
    public GAProductBean(String id_product, String id_product_attribute, String name, int quantity, String atrributes, String price, String category, double ga_price, String size, String color, String sku) {
        this.id_product = id_product;
        this.id_product_attribute = id_product_attribute;
        this.name = name;
        this.quantity = quantity;
        this.atrributes = atrributes;
        this.price = price;
        this.category = category;
        // ga_price arrives separately from price, and no parsing happens here. A caller passing
        // price "19.99" must also pass 19.99 as this value for the two to agree.
        this.ga_price = ga_price;
        this.size = size;
        this.color = color;
        this.sku = sku;
    }

    /**
     * As the eleven-argument form, plus an item coupon (passed empty by the callers).
     */
    public GAProductBean(String id_product, String id_product_attribute, String name, int quantity, String atrributes, String price, String category, double ga_price, String size, String color, String sku, String coupon) {
        this.id_product = id_product;
        this.id_product_attribute = id_product_attribute;
        this.name = name;
        this.quantity = quantity;
        this.atrributes = atrributes;
        this.price = price;
        this.category = category;
        this.ga_price = ga_price;
        this.size = size;
        this.color = color;
        this.sku = sku;
        // This assignment is the only difference from the eleven-argument form.
        this.coupon = coupon;
    }

    public String getAtrributes() {
        return atrributes;
    }

    public String getCategory() {
        return category;
    }

    public String getColor() {
        return color;
    }

    public double getGa_price() {
        return ga_price;
    }

    public String getId_product() {
        return id_product;
    }

    public String getId_product_attribute() {
        return id_product_attribute;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }
}
