/*
 * Holds two link strings, a return URL and a shipping URL, each with a plain getter and setter and
 * each null until set.
 */
package com.dravetra.dravetra.core.bean;

public class CommonUrlBean {

    private String returnUrl;
    private String shippingUrl;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getShippingUrl() {
        return shippingUrl;
    }

    public void setShippingUrl(String shippingUrl) {
        this.shippingUrl = shippingUrl;
    }
}
