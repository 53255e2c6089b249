/*
 * Holds a checkout summary: cart id, shipping and billing address ids and objects, chosen carrier
 * id, price strings, their double counterparts, a message, and lists of carriers, payment types,
 * line details and discounts. The outer type and its nested carrier and line types are Parcelable,
 * and each Parcel constructor reads in the order its writeToParcel writes. Only the fields named
 * in writeToParcel travel through a parcel. In a copy rebuilt from one, the lists, discount,
 * shipping_policy and the ga_ doubles keep their defaults (null or 0.0). Address, payment type and
 * discount entries reuse nested types of AddressBean, PaymentMethodBean and CartBean.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettleAccountsBean implements Parcelable {
    /**
     * The only int among the ids, so it is parcelled with writeInt and readInt. The address and
     * carrier ids are strings.
     */
    private int id_cart;
    private String id_address_shipping;
    private String id_address_billing;
    private AddressBean.AddressesBean shipping_address;
    private AddressBean.AddressesBean billing_address;
    private String id_carrier;
    /**
     * Each price string has a matching double field prefixed ga_ further down. The two are set
     * separately, and nothing here keeps them in step.
     */
    private String sub_total_price;
    private String shipping_price;
    private String total_price;
    private String total_tax_price;
    private String total_discount_price;
    private String msg;
    /**
     * These doubles default to 0.0 when never set. That reads the same as a real zero amount.
     */
    private double ga_shipping_price;
    private double ga_total_price;
    private double ga_total_tax_price;
    private double ga_total_discount_price;
    private String shipping_policy;
    /**
     * The lists are returned by reference and are null when never set.
     */
    private List<CarriersBean> carriers;
    private List<PaymentMethodBean.PaymentTypeBean> payment_type;
    private List<DetailsBean> details;
    private List<CartBean.DiscountsBean> discounts;
    /**
     * A single string kept alongside the discounts list. The two are set independently.
     */
    private String discount;

    public String getShipping_policy() {
        return shipping_policy;
    }

    public void setShipping_policy(String shipping_policy) {
        this.shipping_policy = shipping_policy;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<CartBean.DiscountsBean> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<CartBean.DiscountsBean> discounts) {
        this.discounts = discounts;
    }

    public double getGa_shipping_price() {
        return ga_shipping_price;
    }

    public void setGa_shipping_price(double ga_shipping_price) {
        this.ga_shipping_price = ga_shipping_price;
    }

    public double getGa_total_price() {
        return ga_total_price;
    }

    public void setGa_total_price(double ga_total_price) {
        this.ga_total_price = ga_total_price;
    }

    public double getGa_total_tax_price() {
        return ga_total_tax_price;
    }

    public void setGa_total_tax_price(double ga_total_tax_price) {
        this.ga_total_tax_price = ga_total_tax_price;
    }

    public double getGa_total_discount_price() {
        return ga_total_discount_price;
    }

    public void setGa_total_discount_price(double ga_total_discount_price) {
        this.ga_total_discount_price = ga_total_discount_price;
    }

    /**
     * Reads one int, two strings, two parcelables and six strings, in that exact order. Parcel
     * stores no field names, so each read must match writeToParcel position for position.
     */
    protected SettleAccountsBean(Parcel in) {
        id_cart = in.readInt();
        id_address_shipping = in.readString();
        id_address_billing = in.readString();
        // Uses the address class's loader to resolve the class name that writeParcelable recorded.
        // An address written as null comes back as null.
        shipping_address = in.readParcelable(AddressBean.AddressesBean.class.getClassLoader());
        billing_address = in.readParcelable(AddressBean.AddressesBean.class.getClassLoader());
        id_carrier = in.readString();
        sub_total_price = in.readString();
        shipping_price = in.readString();
        total_price = in.readString();
        total_tax_price = in.readString();
        total_discount_price = in.readString();
        msg = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR so Android can find it when unparcelling.
     */
    public static final Creator<SettleAccountsBean> CREATOR = new Creator<SettleAccountsBean>() {
        @Override
        public SettleAccountsBean createFromParcel(Parcel in) {
            return new SettleAccountsBean(in);
        }

        @Override
        public SettleAccountsBean[] newArray(int size) {
            return new SettleAccountsBean[size];
        }
    };

    public String getTotal_discount_price() {
        return total_discount_price;
    }

    public void setTotal_discount_price(String total_discount_price) {
        this.total_discount_price = total_discount_price;
    }

    public int getId_cart() {
        return id_cart;
    }

    public void setId_cart(int id_cart) {
        this.id_cart = id_cart;
    }

    public String getId_address_shipping() {
        return id_address_shipping;
    }

    public void setId_address_shipping(String id_address_shipping) {
        this.id_address_shipping = id_address_shipping;
    }

    public String getId_address_billing() {
        return id_address_billing;
    }

    public void setId_address_billing(String id_address_billing) {
        this.id_address_billing = id_address_billing;
    }

    public AddressBean.AddressesBean getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(AddressBean.AddressesBean shipping_address) {
        this.shipping_address = shipping_address;
    }

    public AddressBean.AddressesBean getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(AddressBean.AddressesBean billing_address) {
        this.billing_address = billing_address;
    }

    public String getId_carrier() {
        return id_carrier;
    }

    public void setId_carrier(String id_carrier) {
        this.id_carrier = id_carrier;
    }

    public String getSub_total_price() {
        return sub_total_price;
    }

    public void setSub_total_price(String sub_total_price) {
        this.sub_total_price = sub_total_price;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_tax_price() {
        return total_tax_price;
    }

    public void setTotal_tax_price(String total_tax_price) {
        this.total_tax_price = total_tax_price;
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

    public List<PaymentMethodBean.PaymentTypeBean> getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(List<PaymentMethodBean.PaymentTypeBean> payment_type) {
        this.payment_type = payment_type;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id_cart);
        dest.writeString(id_address_shipping);
        dest.writeString(id_address_billing);
        // writeParcelable records the address's class name first and then calls its own
        // writeToParcel with the same flags. A null address is written as a null marker.
        dest.writeParcelable(shipping_address, flags);
        dest.writeParcelable(billing_address, flags);
        dest.writeString(id_carrier);
        dest.writeString(sub_total_price);
        dest.writeString(shipping_price);
        dest.writeString(total_price);
        dest.writeString(total_tax_price);
        dest.writeString(total_discount_price);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One shipping option with an id, a name and its own shipping price string, separate from the
     * outer shipping_price. Its only constructor reads from a Parcel.
     */
    public static class CarriersBean implements Parcelable {
        private String id_new_carrier;
        private String name;
        private String shipping_price;

        /**
         * Reads id_new_carrier, name and shipping_price in the order writeToParcel writes them.
         * All three are strings, so a reordering would go undetected.
         */
        protected CarriersBean(Parcel in) {
            id_new_carrier = in.readString();
            name = in.readString();
            shipping_price = in.readString();
        }

        public static final Creator<CarriersBean> CREATOR = new Creator<CarriersBean>() {
            @Override
            public CarriersBean createFromParcel(Parcel in) {
                return new CarriersBean(in);
            }

            @Override
            public CarriersBean[] newArray(int size) {
                return new CarriersBean[size];
            }
        };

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id_new_carrier);
            dest.writeString(name);
            dest.writeString(shipping_price);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One order line. Its parcel layout is nine values in declared order from id_product to color,
     * then ga_price last even though ga_price is declared first. sku is not part of the layout, so
     * it is null after unparcelling.
     */
    public static class DetailsBean implements Parcelable {
        private double ga_price;
        private String id_product;
        private String id_product_attribute;
        private String name;
        /**
         * Parcelled as an int between the third and fourth strings. Reading a string there would
         * misalign every later field.
         */
        private int quantity;
        private String atrributes;
        private String price;
        private String category;
        private String size;
        private String color;
        private String sku;

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public double getGa_price() {
            return ga_price;
        }

        public void setGa_price(double ga_price) {
            this.ga_price = ga_price;
        }

        /**
         * Reads three strings, the quantity int, five strings and finally the ga_price double.
         * This mirrors writeToParcel exactly.
         */
        protected DetailsBean(Parcel in) {
            id_product = in.readString();
            id_product_attribute = in.readString();
            name = in.readString();
            quantity = in.readInt();
            atrributes = in.readString();
            price = in.readString();
            category = in.readString();
            size = in.readString();
            color = in.readString();
            ga_price = in.readDouble();
        }

        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel in) {
                return new DetailsBean(in);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };

        public String getId_product() {
            return id_product;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public String getId_product_attribute() {
            return id_product_attribute;
        }

        public void setId_product_attribute(String id_product_attribute) {
            this.id_product_attribute = id_product_attribute;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getAtrributes() {
            return atrributes;
        }

        public void setAtrributes(String atrributes) {
            this.atrributes = atrributes;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id_product);
            dest.writeString(id_product_attribute);
            dest.writeString(name);
            dest.writeInt(quantity);
            dest.writeString(atrributes);
            dest.writeString(price);
            dest.writeString(category);
            dest.writeString(size);
            dest.writeString(color);
            dest.writeDouble(ga_price);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
