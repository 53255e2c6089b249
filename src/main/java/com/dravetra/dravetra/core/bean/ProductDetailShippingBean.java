/*
 * Pairs shipping info with a flag for whether it has been loaded; the two are set separately, and
 * nothing here ties the flag to the info being non-null.
 */
package com.dravetra.dravetra.core.bean;

public class ProductDetailShippingBean {

    /**
     * 是否加载Shipping信息
     */
    private boolean isShippingLoad;

    /**
     * Shipping信息
     */
    private SettingInfoResponse.SettingInfo shippingInfo;

    public SettingInfoResponse.SettingInfo getShippingInfo() {
        return shippingInfo;
    }

    public boolean isShippingLoad() {
        return isShippingLoad;
    }

    public void setShippingInfo(SettingInfoResponse.SettingInfo shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    public void setShippingLoad(boolean shippingLoad) {
        isShippingLoad = shippingLoad;
    }
}
