/*
 * Holds a price with spuCode and skcCode strings, all kept as text. The price is not parsed, so
 * its format and currency stay exactly as set.
 */
package com.dravetra.dravetra.core.bean;

public class AttentiveReportBean {
    private String price;
    private String skcCode;
    private String spuCode;

    public String getPrice() {
        return this.price;
    }

    public String getSkcCode() {
        return this.skcCode;
    }

    public String getSpuCode() {
        return this.spuCode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }
}
