/*
 * Carries one boolean outcome, read through its getter and never assigned inside the class.
 */
package com.dravetra.dravetra.core.bean;

public class PayPalPaymentResultBean {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
