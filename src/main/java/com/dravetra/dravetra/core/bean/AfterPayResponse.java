/*
 * Holds five values of a checkout response: a country code, an expiry string, an integer order id,
 * a redirect checkout URL and a token. Each is stored and returned unchanged.
 */
package com.dravetra.dravetra.core.bean;

public class AfterPayResponse {
    private String countryCode;
    private String expires;
    /**
     * This is a primitive int, so an order id that was never set reads as 0 rather than null.
     */
    private int orderId;
    private String redirectCheckoutUrl;
    private String token;

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getExpires() {
        return this.expires;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public String getRedirectCheckoutUrl() {
        return this.redirectCheckoutUrl;
    }

    public String getToken() {
        return this.token;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRedirectCheckoutUrl(String redirectCheckoutUrl) {
        this.redirectCheckoutUrl = redirectCheckoutUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
