/*
 * Exposes a map from String keys to Integer values through a getter only; the map is null until
 * assigned from outside this class.
 */
package com.dravetra.dravetra.core.bean;

import java.util.Map;

public class LooksLikeQtyBean {
    private Map<String, Integer> qtyMap;

    public Map<String, Integer> getQtyMap() {
        return qtyMap;
    }
}
