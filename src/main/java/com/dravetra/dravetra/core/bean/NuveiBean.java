/*
 * Carries an int orderId along with redirectUrl and sessionToken strings. orderId is 0 until set,
 * so 0 cannot be told apart from a missing id, and both strings stay null until set.
 */
package com.dravetra.dravetra.core.bean;

public class NuveiBean {

    private int orderId;
    private String redirectUrl;
    private String sessionToken;

    public int getOrderId() {
        return orderId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
