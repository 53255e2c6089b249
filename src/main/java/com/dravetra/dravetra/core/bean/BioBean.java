/*
 * Holds a signature string, readable only through its getter here.
 */
package com.dravetra.dravetra.core.bean;

public class BioBean {
    private String signature;

    public String getSignature() {
        return signature;
    }
}
