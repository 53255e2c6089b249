/*
 * Returns a chosen address entry to a waiting React Native Callback; both are filled through
 * setters, and either stays null until set.
 */
package com.dravetra.dravetra.core.eventbus;

import com.dravetra.dravetra.core.bean.AddressBean;
import com.facebook.react.bridge.Callback;

/**
 * 选择地址事件返回数据
 */
public class MineAddressListDataEvent {
    /**
     * 当前选择的地址
     */
    private AddressBean.AddressesBean addressesBean;
    /**
     * 回调方法
     */
    private Callback callback;

    /**
     * Returns null if no address was set, which receivers must handle.
     */
    public AddressBean.AddressesBean getAddressesBean() {
        return addressesBean;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setAddressesBean(AddressBean.AddressesBean addressesBean) {
        this.addressesBean = addressesBean;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
