/*
 * Pairs one AddressBean.AddressesBean with a React Native bridge Callback. Both are set and read
 * through plain accessors, so a single object carries an address together with a callback.
 */
package com.dravetra.dravetra.core.bean;

import com.facebook.react.bridge.Callback;

public class MineAddressListDataBean {
    private AddressBean.AddressesBean addressesBean;
    private Callback callback;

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
