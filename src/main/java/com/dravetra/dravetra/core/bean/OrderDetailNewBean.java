/*
 * Holds one order's details as plain fields: identifiers, amounts and their currency, state,
 * payment and shipping info, a billing address, line items, coupon codes, price maps keyed by
 * string, and an optional pre-sale record. Most amounts are strings, so no sums are computed and
 * nothing checks that totals match the items; the only numeric price is each item's double
 * unitPrice. The nested BillingAddressBean and ItemBean are static, so they can be built without
 * an outer instance. Every getter returns the exact value or reference its setter stored.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class OrderDetailNewBean {

    /**
     * orderNo and extOrderNo are separate strings, and no link between them is enforced.
     */
    private String orderNo;
    private String extOrderNo;
    /**
     * totalPayAmount is a string, not a number, so callers must parse it before any arithmetic and
     * handle a null or unparsable value; the same holds for the other amount strings below.
     */
    private String totalPayAmount;
    /**
     * currencySymbol and currencyCode are stored apart from the amounts, so showing a price with
     * its currency means joining them in calling code.
     */
    private String currencySymbol;
    private String currencyCode;
    private String terminal;
    /**
     * stateDesc and the order-level tradeState are strings here, while ItemBean keeps its own
     * tradeState as an int, so order and item states cannot be compared without converting one
     * side.
     */
    private String stateDesc;
    private String shippingMethod;
    /**
     * payTime and tradeTime are kept as raw strings; this class does no parsing or time zone
     * handling.
     */
    private String payTime;
    private String payMethod;
    private String email;
    /**
     * billingAddress stays null when never set, so reading its fields needs a null check first.
     */
    private BillingAddressBean billingAddress;
    /**
     * items and couponCodes start null rather than empty, and their setters store the passed list
     * itself, so later changes the caller makes to that list show through the getters.
     */
    private List<ItemBean> items;
    private List<String> couponCodes;
    /**
     * These totals are independent strings; nothing derives totalDiscountAmount or
     * receivableAmount from the items, so they can disagree if set inconsistently.
     */
    private String totalDiscountAmount;
    private String receivableAmount;
    private String tradeTime;
    /**
     * Tax and the tax-excluded product and shipping totals are stored separately, so any gross
     * figure must be assembled by the caller.
     */
    private String totalTax;
    private String totalProductPriceTaxExclude;
    private String totalShippingPriceTaxExclude;
    /**
     * multiPrices maps a string key to a MultiPricesBean. The map itself starts null, so check
     * getMultiPrices before any lookup; a key with no entry then gives null from get.
     */
    private Map<String, MultiPricesBean> multiPrices;
    private String tradeState;

    /**
     * preSaleInfo stays null until setPreSaleInfo is called.
     */
    private PreSaleActivityBean preSaleInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getExtOrderNo() {
        return extOrderNo;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getEmail() {
        return email;
    }

    public BillingAddressBean getBillingAddress() {
        return billingAddress;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public List<String> getCouponCodes() {
        return couponCodes;
    }

    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public String getTotalProductPriceTaxExclude() {
        return totalProductPriceTaxExclude;
    }

    public String getTotalShippingPriceTaxExclude() {
        return totalShippingPriceTaxExclude;
    }

    public Map<String, MultiPricesBean> getMultiPrices() {
        return multiPrices;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setExtOrderNo(String extOrderNo) {
        this.extOrderNo = extOrderNo;
    }

    public void setTotalPayAmount(String totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBillingAddress(BillingAddressBean billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public void setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public void setTotalDiscountAmount(String totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public void setTotalProductPriceTaxExclude(String totalProductPriceTaxExclude) {
        this.totalProductPriceTaxExclude = totalProductPriceTaxExclude;
    }

    public void setTotalShippingPriceTaxExclude(String totalShippingPriceTaxExclude) {
        this.totalShippingPriceTaxExclude = totalShippingPriceTaxExclude;
    }

    public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
        this.multiPrices = multiPrices;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public PreSaleActivityBean getPreSaleInfo() {
        return preSaleInfo;
    }

    public void setPreSaleInfo(PreSaleActivityBean preSaleInfo) {
        this.preSaleInfo = preSaleInfo;
    }

    /**
     * Holds the billing contact and postal fields as strings. address1 and address2 are separate
     * lines that nothing joins or validates, and countryCode is kept exactly as given.
     */
    public static class BillingAddressBean {

        private String mobilePhone;
        private String provinceName;
        private String cityName;
        private String countryCode;
        private String postCode;
        private String firstName;
        private String lastName;
        private String address1;
        private String address2;

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }
    }

    /**
     * One line of the order: the string identifiers itemNo, variantId, sku and skc sit beside
     * display fields, its own state, a quantity and its own price data.
     */
    public static class ItemBean {

        private String itemNo;
        private String variantId;
        private String sku;
        private String skc;
        private String size;
        private String color;
        private String name;
        private String image;
        /**
         * unitPrice is a double while totalProductAmount is a string, so comparing quantity times
         * unitPrice with totalProductAmount needs parsing and can expose floating-point rounding;
         * for example, 3 times 0.1 gives 0.30000000000000004 as a double.
         */
        private double unitPrice;
        private String totalProductAmount;
        private String jumpPath;
        /**
         * tradeState and quantity are ints that default to 0 when unset, so a zero quantity or
         * state cannot be told apart from a missing one.
         */
        private int tradeState;
        private String stateDesc;
        private int quantity;
        /**
         * Each item has its own multiPrices map, separate from the order-level one and also null
         * until set.
         */
        private Map<String, MultiPricesBean> multiPrices;

        public String getItemNo() {
            return itemNo;
        }

        public String getVariantId() {
            return variantId;
        }

        public String getSku() {
            return sku;
        }

        public String getSkc() {
            return skc;
        }

        public String getSize() {
            return size;
        }

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public String getTotalProductAmount() {
            return totalProductAmount;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public int getTradeState() {
            return tradeState;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public int getQuantity() {
            return quantity;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public void setVariantId(String variantId) {
            this.variantId = variantId;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setSkc(String skc) {
            this.skc = skc;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setTotalProductAmount(String totalProductAmount) {
            this.totalProductAmount = totalProductAmount;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }

        public void setTradeState(int tradeState) {
            this.tradeState = tradeState;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }
    }
}
