/*
 * Bundles three product identifier strings as mutable properties with no validation. Any code that
 * was never set reads as null, so callers using them must check each one.
 */
package com.dravetra.dravetra.core.bean;

public class PdpJumpPathBean {

    private String skcCode;
    private String spuCode;
    private String thirdProductId;

    public String getSkcCode() {
        return skcCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public String getThirdProductId() {
        return thirdProductId;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public void setThirdProductId(String thirdProductId) {
        this.thirdProductId = thirdProductId;
    }
}
