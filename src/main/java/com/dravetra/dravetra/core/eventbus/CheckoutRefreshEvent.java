package com.dravetra.dravetra.core.eventbus;

import com.dravetra.dravetra.core.bean.CheckoutSelfAddressBean;
import com.google.gson.Gson;

/**
 * Tells the checkout what changed: key "idShippingAddress" or "idBillingAddress" with the new
 * address, "idPayMethod" for a new card.
 */
public class CheckoutRefreshEvent {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CheckoutSelfAddressBean getAddressBean() {
        return new Gson().fromJson(value, CheckoutSelfAddressBean.class);
    }
}
