/*
 * Holds a country code, an integer order id, a redirect checkout URL and a token, read through
 * getters only; with no setters, only reflection fills them.
 */
package com.dravetra.dravetra.core.bean;

public class AfterPayBean {
    private String countryCode;
    private int orderId;
    private String redirectCheckoutUrl;
    private String token;

    public String getCountryCode() {
        return countryCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getRedirectCheckoutUrl() {
        return redirectCheckoutUrl;
    }

    public String getToken() {
        return token;
    }
}
