/*
 * Gathers what a checkout step reads into one object: billing and shipping addresses, the saved
 * card, cart and carrier ids, currency codes and signs, totals, point and exchange texts, and an
 * unbind option. It also holds lists of carriers, payment methods, cart rules, price lines and
 * products. The five lists start as empty ArrayLists and the single-object fields start as null.
 * Getters hand out the live lists, so changes made through a returned list change this response.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class CheckoutResponse {

    /**
     * Billing and shipping are two separate references. Nothing here copies one into the other,
     * and setting both from one instance makes them share that object.
     */
    private CheckoutAddressBean billingAddress;
    private CheckoutAddressBean shippingAddress;
    private String giftTip;
    /**
     * The cash-on-delivery total has its own currency code and sign, separate from currencyCode
     * and currencySign. It can therefore be shown in a different currency from totalPriceStr.
     */
    private String codTotalPrice;//货到付款多显示的字段
    private String codCurrencyCode;
    private String codCurrencySign;
    private String shippingPolicy;
    private CheckoutCardBean card;
    private String currencyCode;
    private String currencySign;
    private String includingTaxPrice;
    private String idCart;
    private String idCarrier;
    /**
     * totalPrice is a double and totalPriceStr its display text. The two are set separately and
     * nothing keeps them equal. A double cannot hold most decimal cents exactly; 24.29, for
     * example, is stored as a nearby binary value.
     */
    private double totalPrice;
    private String totalPriceStr;
    private String exchangeInvalidTip;
    private String exchangeTag;
    private String orderPoint;
    /**
     * cartRuleUnBind stays null until setCartRuleUnBind runs, so readers must check it before
     * calling isUnBind().
     */
    private RuleUnBind cartRuleUnBind;
    /**
     * Each list is created empty at construction, so iterating it needs no null check unless a
     * setter has stored null.
     */
    private ArrayList<CheckoutCarrierBean> carriers = new ArrayList<>();
    private ArrayList<CheckoutPaymentMethodBean> paymentMethods = new ArrayList<>();
    private ArrayList<CheckoutCartRuleBean> cartRules = new ArrayList<>();
    private ArrayList<CheckoutCartPriceBean> cartPrices = new ArrayList<>();
    private ArrayList<CheckoutProductBean> products = new ArrayList<>();
    private KlarnaInfoBean klarnaInfoBean;
    /**
     * The explicit false matches the default a boolean field already gets, so the initializer
     * changes nothing.
     */
    private boolean productsShow = false;//是否显示商品详情列表

    public CheckoutAddressBean getBillingAddress() {
        return billingAddress;
    }

    public CheckoutCardBean getCard() {
        return card;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through it changes this
     * response.
     */
    public ArrayList<CheckoutCarrierBean> getCarriers() {
        return carriers;
    }

    public ArrayList<CheckoutCartPriceBean> getCartPrices() {
        return cartPrices;
    }

    public RuleUnBind getCartRuleUnBind() {
        return cartRuleUnBind;
    }

    public ArrayList<CheckoutCartRuleBean> getCartRules() {
        return cartRules;
    }

    public String getCodCurrencyCode() {
        return codCurrencyCode;
    }

    public String getCodCurrencySign() {
        return codCurrencySign;
    }

    public String getCodTotalPrice() {
        return codTotalPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getExchangeInvalidTip() {
        return exchangeInvalidTip;
    }

    public String getExchangeTag() {
        return exchangeTag;
    }

    public String getGiftTip() {
        return giftTip;
    }

    public String getIdCarrier() {
        return idCarrier;
    }

    public String getIdCart() {
        return idCart;
    }

    public String getIncludingTaxPrice() {
        return includingTaxPrice;
    }

    public KlarnaInfoBean getKlarnaInfoBean() {
        return klarnaInfoBean;
    }

    public String getOrderPoint() {
        return orderPoint;
    }

    public ArrayList<CheckoutPaymentMethodBean> getPaymentMethods() {
        return paymentMethods;
    }

    public ArrayList<CheckoutProductBean> getProducts() {
        return products;
    }

    public CheckoutAddressBean getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingPolicy() {
        return shippingPolicy;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceStr() {
        return totalPriceStr;
    }

    public boolean isProductsShow() {
        return productsShow;
    }

    public void setBillingAddress(CheckoutAddressBean billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCard(CheckoutCardBean card) {
        this.card = card;
    }

    /**
     * Stores the given list by reference. A list taken earlier from getCarriers no longer reflects
     * this response, and passing null undoes the empty-list default.
     */
    public void setCarriers(ArrayList<CheckoutCarrierBean> carriers) {
        this.carriers = carriers;
    }

    public void setCartPrices(ArrayList<CheckoutCartPriceBean> cartPrices) {
        this.cartPrices = cartPrices;
    }

    public void setCartRuleUnBind(RuleUnBind cartRuleUnBind) {
        this.cartRuleUnBind = cartRuleUnBind;
    }

    public void setCartRules(ArrayList<CheckoutCartRuleBean> cartRules) {
        this.cartRules = cartRules;
    }

    public void setCodCurrencyCode(String codCurrencyCode) {
        this.codCurrencyCode = codCurrencyCode;
    }

    public void setCodCurrencySign(String codCurrencySign) {
        this.codCurrencySign = codCurrencySign;
    }

    public void setCodTotalPrice(String codTotalPrice) {
        this.codTotalPrice = codTotalPrice;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setExchangeInvalidTip(String exchangeInvalidTip) {
        this.exchangeInvalidTip = exchangeInvalidTip;
    }

    public void setExchangeTag(String exchangeTag) {
        this.exchangeTag = exchangeTag;
    }

    public void setGiftTip(String giftTip) {
        this.giftTip = giftTip;
    }

    public void setIdCarrier(String idCarrier) {
        this.idCarrier = idCarrier;
    }

    public void setIdCart(String idCart) {
        this.idCart = idCart;
    }

    public void setIncludingTaxPrice(String includingTaxPrice) {
        this.includingTaxPrice = includingTaxPrice;
    }

    public void setKlarnaInfoBean(KlarnaInfoBean klarnaInfoBean) {
        this.klarnaInfoBean = klarnaInfoBean;
    }

    public void setOrderPoint(String orderPoint) {
        this.orderPoint = orderPoint;
    }

    public void setPaymentMethods(ArrayList<CheckoutPaymentMethodBean> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setProducts(ArrayList<CheckoutProductBean> products) {
        this.products = products;
    }

    public void setProductsShow(boolean productsShow) {
        this.productsShow = productsShow;
    }

    public void setShippingAddress(CheckoutAddressBean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingPolicy(String shippingPolicy) {
        this.shippingPolicy = shippingPolicy;
    }

    /**
     * Only the double changes; totalPriceStr keeps its old text until setTotalPriceStr is called.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceStr(String totalPriceStr) {
        this.totalPriceStr = totalPriceStr;
    }

    /**
     * Being a static nested class, it keeps no link to an enclosing CheckoutResponse and can be
     * created on its own.
     */
    public static class RuleUnBind {

        /**
         * unBind : false
         * unBindCopywriter : UNBIND点击，将移除所有优惠券
         */

        private String unBindCopywriter;
        /**
         * A primitive flag, so it reads false until setUnBind(true) is called.
         */
        private boolean unBind;

        public String getUnBindCopywriter() {
            return unBindCopywriter;
        }

        public boolean isUnBind() {
            return unBind;
        }

        public void setUnBind(boolean unBind) {
            this.unBind = unBind;
        }

        public void setUnBindCopywriter(String unBindCopywriter) {
            this.unBindCopywriter = unBindCopywriter;
        }
    }
}
