/*
 * Pairs a logo string with an integer phoneType. phoneType is primitive, so it reads 0 when never
 * set.
 */
package com.dravetra.dravetra.core.bean;

public class AppLogoConfigBean {
    private String logo;
    private int phoneType;

    public String getLogo() {
        return this.logo;
    }

    public int getPhoneType() {
        return this.phoneType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }
}
