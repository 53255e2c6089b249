/*
 * Carries a redirectUrl, a sessionToken and an int orderId, plus a threeDVerify flag. The flag
 * defaults to false and orderId to 0 when their setters are never called.
 */
package com.dravetra.dravetra.core.bean;

public class NuveiGooglePayBean {
    private String redirectUrl;
    private String sessionToken;
    private int orderId;
    /**
     * threeDVerify uses the is-prefixed getter that a boolean property takes under the JavaBeans
     * convention, so property-based mappers see it as threeDVerify.
     */
    private boolean threeDVerify;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public int getOrderId() {
        return orderId;
    }

    public boolean isThreeDVerify() {
        return threeDVerify;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setThreeDVerify(boolean threeDVerify) {
        this.threeDVerify = threeDVerify;
    }
}
