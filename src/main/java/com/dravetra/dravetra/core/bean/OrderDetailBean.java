/*
 * Describes one order in detail: date, id and country code, billing and shipping addresses, a
 * carrier, a list of payment types, a PaypalDataBean, a list of products, and String totals for
 * products, shipping, tax, discounts and amount paid. Every top-level field has a setter, so the
 * object can be built field by field in code. The nested classes hold the parts: AddressBean,
 * CarrierBean, PaymentTypeBean, PaypalDataBean with its ItemsBean, and ProductsBean.
 * AddressBeanNew, with getters only, holds an address split into lines, city, state, country code,
 * phone and postcode.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class OrderDetailBean {
    private String add_date;
    /**
     * billing_address and shipping_address are separate references of the same type. If both are
     * set to one AddressBean instance, a change made through either shows in the other.
     */
    private AddressBean billing_address;
    private CarrierBean carrier;
    private String country_code;
    private String ga_total_paid;
    private String id_order;
    /**
     * is_payment is an int, so it reads 0 when never set, the same as an explicit 0.
     */
    private int is_payment;
    /**
     * This list and products are null until set, so code that iterates them should check for null
     * first.
     */
    private List<PaymentTypeBean> payment_type;
    /**
     * paypalData holds its own address and price values, and nothing in this class keeps them in
     * step with the outer String totals; each must be set on its own.
     */
    private PaypalDataBean paypalData;
    private List<ProductsBean> products;
    private AddressBean shipping_address;
    /**
     * All outer totals are Strings, so summing or comparing them needs parsing first.
     */
    private String total_discounts;
    private String total_paid;
    private String total_products;
    private String total_shipping;
    private String total_tax_price;
    private int show_track;

    public String getAdd_date() {
        return add_date;
    }

    public AddressBean getBilling_address() {
        return billing_address;
    }

    public CarrierBean getCarrier() {
        return carrier;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getGa_total_paid() {
        return ga_total_paid;
    }

    public String getId_order() {
        return id_order;
    }

    public int getIs_payment() {
        return is_payment;
    }

    public List<PaymentTypeBean> getPayment_type() {
        return payment_type;
    }

    public PaypalDataBean getPaypalData() {
        return paypalData;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public AddressBean getShipping_address() {
        return shipping_address;
    }

    public String getTotal_discounts() {
        return total_discounts;
    }

    public String getTotal_paid() {
        return total_paid;
    }

    public String getTotal_products() {
        return total_products;
    }

    public String getTotal_shipping() {
        return total_shipping;
    }

    public String getTotal_tax_price() {
        return total_tax_price;
    }

    /**
     * Each setter replaces one field and validates nothing, so null or malformed Strings are
     * stored exactly as passed.
     */
    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public void setBilling_address(AddressBean billing_address) {
        this.billing_address = billing_address;
    }

    public void setCarrier(CarrierBean carrier) {
        this.carrier = carrier;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setGa_total_paid(String ga_total_paid) {
        this.ga_total_paid = ga_total_paid;
    }

    public void setId_order(String id_order) {
        this.id_order = id_order;
    }

    public void setIs_payment(int is_payment) {
        this.is_payment = is_payment;
    }

    /**
     * The caller's list reference is stored, not copied, so later changes the caller makes to that
     * list show up here.
     */
    public void setPayment_type(List<PaymentTypeBean> payment_type) {
        this.payment_type = payment_type;
    }

    public void setPaypalData(PaypalDataBean paypalData) {
        this.paypalData = paypalData;
    }

    /**
     * Like setPayment_type, this keeps the given list reference rather than a copy.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setShipping_address(AddressBean shipping_address) {
        this.shipping_address = shipping_address;
    }

    public void setShow_track(int show_track) {
        this.show_track = show_track;
    }

    public void setTotal_discounts(String total_discounts) {
        this.total_discounts = total_discounts;
    }

    public void setTotal_paid(String total_paid) {
        this.total_paid = total_paid;
    }

    public void setTotal_products(String total_products) {
        this.total_products = total_products;
    }

    public void setTotal_shipping(String total_shipping) {
        this.total_shipping = total_shipping;
    }

    public void setTotal_tax_price(String total_tax_price) {
        this.total_tax_price = total_tax_price;
    }

    /**
     * Holds a name and one combined address String, each with a getter and a setter.
     */
    public static class AddressBean {
        private String address;
        private String name;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Holds an address split into two lines, state, city, country code, phone number and postcode,
     * plus a combined address String. It has getters only, so its values come from outside this
     * class.
     */
    public static class AddressBeanNew {
        private String address;
        private String address1;
        private String address2;
        private String addressState;
        private String city;
        private String countryCode;
        private String name;
        private String phoneNumber;
        private String postcode;

        public String getAddress() {
            return address;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAddressState() {
            return addressState;
        }

        public String getCity() {
            return city;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPostcode() {
            return postcode;
        }
    }

    /**
     * Holds a carrier's id_new_carrier and name, both written through setters; getName returns the
     * name.
     */
    public static class CarrierBean {
        private String id_new_carrier;
        private String name;

        public void setId_new_carrier(String id_new_carrier) {
            this.id_new_carrier = id_new_carrier;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Holds one payment option as an int id, an image URL and a name; id reads 0 when never set.
     */
    public static class PaymentTypeBean {
        private int id;
        private String img_url;
        private String name;

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds a shipping address in separate parts, a currency code, an email, a single ItemsBean
     * and several prices as doubles: order total, shipping, tax, subtotal and discount.
     */
    public static class PaypalDataBean {
        private String address_city;
        private String address_country_code;
        private String address_line_1;
        private String address_line_2;
        private String address_postal_code;
        private String address_shipping_name;
        private String address_state;
        private String currency_code;
        private String email;
        private PaypalDataBean.ItemsBean items;
        /**
         * Unlike the outer class's String totals, these prices are doubles, so arithmetic needs no
         * parsing; each reads 0.0 when never set.
         */
        private double order_total_price;
        private double total_shipping_price;
        private double total_tax_priceX;
        private String address_phone_number;
        private double subtotal_price;
        private double total_discount_price;

        public String getAddress_city() {
            return address_city;
        }

        public String getAddress_country_code() {
            return address_country_code;
        }

        public String getAddress_line_1() {
            return address_line_1;
        }

        public String getAddress_line_2() {
            return address_line_2;
        }

        public String getAddress_postal_code() {
            return address_postal_code;
        }

        public String getAddress_shipping_name() {
            return address_shipping_name;
        }

        public String getAddress_state() {
            return address_state;
        }

        public String getCurrency_code() {
            return currency_code;
        }

        public String getEmail() {
            return email;
        }

        public PaypalDataBean.ItemsBean getItems() {
            return items;
        }

        public double getOrder_total_price() {
            return order_total_price;
        }

        public double getTotal_shipping_price() {
            return total_shipping_price;
        }

        public double getTotal_tax_priceX() {
            return total_tax_priceX;
        }

        public void setAddress_city(String address_city) {
            this.address_city = address_city;
        }

        public void setAddress_country_code(String address_country_code) {
            this.address_country_code = address_country_code;
        }

        public void setAddress_line_1(String address_line_1) {
            this.address_line_1 = address_line_1;
        }

        public void setAddress_line_2(String address_line_2) {
            this.address_line_2 = address_line_2;
        }

        public void setAddress_phone_number(String address_phone_number) {
            this.address_phone_number = address_phone_number;
        }

        public void setAddress_postal_code(String address_postal_code) {
            this.address_postal_code = address_postal_code;
        }

        public void setAddress_shipping_name(String address_shipping_name) {
            this.address_shipping_name = address_shipping_name;
        }

        public void setAddress_state(String address_state) {
            this.address_state = address_state;
        }

        public void setCurrency_code(String currency_code) {
            this.currency_code = currency_code;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setOrder_total_price(double order_total_price) {
            this.order_total_price = order_total_price;
        }

        public void setSubtotal_price(double subtotal_price) {
            this.subtotal_price = subtotal_price;
        }

        public void setTotal_discount_price(double total_discount_price) {
            this.total_discount_price = total_discount_price;
        }

        public void setTotal_shipping_price(double total_shipping_price) {
            this.total_shipping_price = total_shipping_price;
        }

        public void setTotal_tax_priceX(double total_tax_priceX) {
            this.total_tax_priceX = total_tax_priceX;
        }

        /**
         * Keeps the given ItemsBean reference, so later changes to that object through its setters
         * show up here.
         */
        public void setItems(PaypalDataBean.ItemsBean items) {
            this.items = items;
        }

        /**
         * Holds one item as a name, an int quantity, and tax and unit_amount as doubles. All four
         * are set through setters, and quantity and unit_amount can be read back.
         */
        public static class ItemsBean {
            private String name;
            private int quantity;
            private double tax;
            private double unit_amount;

            public void setName(String name) {
                this.name = name;
            }

            /**
             * quantity is an int, so a fractional amount cannot be stored, and values above
             * 2147483647 do not fit.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public void setUnit_amount(double unit_amount) {
                this.unit_amount = unit_amount;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getUnit_amount() {
                return unit_amount;
            }
        }
    }

    /**
     * Holds one ordered product as Strings: color, product and attribute ids, image URL, name,
     * price, quantity, size, SKU and product_stock. Each field has a setter, so a product can be
     * built in code.
     */
    public static class ProductsBean {
        private String color;
        private String id_product;
        private String id_product_attribute;
        private String img_url;
        private String name;
        /**
         * price and quantity are Strings, so any arithmetic on them needs parsing first; a null or
         * non-numeric value makes standard parsers such as Integer.parseInt throw.
         */
        private String price;
        private String quantity;
        private String size;
        private String sku;
        private String product_stock;

        public String getColor() {
            return color;
        }

        public String getId_product() {
            return id_product;
        }

        public String getId_product_attribute() {
            return id_product_attribute;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSize() {
            return size;
        }

        public String getSku() {
            return sku;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public void setId_product_attribute(String id_product_attribute) {
            this.id_product_attribute = id_product_attribute;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProduct_stock(String product_stock) {
            this.product_stock = product_stock;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }
    }
}
