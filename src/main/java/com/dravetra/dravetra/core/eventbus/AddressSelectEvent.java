/*
 * Pairs a chosen address entry with a React Native Callback and an int type. All three are set
 * through setters after the implicit no-argument constructor.
 */
package com.dravetra.dravetra.core.eventbus;

import com.dravetra.dravetra.core.bean.AddressBean;
import com.facebook.react.bridge.Callback;

/**
 * 地址选择对象
 */
public class AddressSelectEvent {

    /**
     * Null until setInfo is called.
     */
    private AddressBean.AddressesBean info;
    private Callback callBack;
    /**
     * Defaults to 0 when never set, and no values are checked or limited here.
     */
    private int type;

    public Callback getCallBack() {
        return callBack;
    }

    public AddressBean.AddressesBean getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    public void setCallBack(Callback callBack) {
        this.callBack = callBack;
    }

    public void setInfo(AddressBean.AddressesBean info) {
        this.info = info;
    }

    public void setType(int type) {
        this.type = type;
    }
}
