/*
 * Pairs a jump path with an SKC code in a mutable holder; both are null until their setters run.
 */
package com.dravetra.dravetra.core.bean;

public class CommodityParentInfoBean {
    private String jumpPath;
    private String skcCode;

    public String getJumpPath() {
        return jumpPath;
    }

    public String getSkcCode() {
        return skcCode;
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }
}
