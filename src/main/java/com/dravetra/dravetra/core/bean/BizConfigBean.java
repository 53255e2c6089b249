/*
 * Holds two string settings, a picture URL and withLimitNum, with plain accessors and no logic.
 */
package com.dravetra.dravetra.core.bean;

public class BizConfigBean {

    /**
     * 接带安全码的隐私协议的顶部配图
     */
    private String securePicUrl;

    /**
     * Kept as a String, so any numeric use requires parsing by the reader; null when unset.
     */
    private String withLimitNum;

    public String getSecurePicUrl() {
        return securePicUrl;
    }

    public String getWithLimitNum() {
        return withLimitNum;
    }

    public void setSecurePicUrl(String securePicUrl) {
        this.securePicUrl = securePicUrl;
    }

    public void setWithLimitNum(String withLimitNum) {
        this.withLimitNum = withLimitNum;
    }
}
