/*
 * Exposes a String-keyed map of MultiPricesBean values through a getter only; the map is null
 * until something outside this class assigns it.
 */
package com.dravetra.dravetra.core.bean;

import java.util.Map;

public class GiftCardBalanceBean {
    private Map<String, MultiPricesBean> multiPrices;

    public Map<String, MultiPricesBean> getMultiPrices() {
        return multiPrices;
    }
}
