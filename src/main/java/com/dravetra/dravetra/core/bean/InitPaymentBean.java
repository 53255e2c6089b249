/*
 * Exposes one String, sessionToken, through a getter only; it is null unless assigned from outside
 * this class.
 */
package com.dravetra.dravetra.core.bean;

public class InitPaymentBean {
    private String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }
}
