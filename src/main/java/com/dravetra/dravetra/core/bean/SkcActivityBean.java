/*
 * Wraps one map from string keys to untyped values, so callers must cast whatever they read from
 * it.
 */
package com.dravetra.dravetra.core.bean;

import java.util.Map;

public class SkcActivityBean {
    private Map<String, Object> actMap;

    public Map<String, Object> getActMap() {
        return actMap;
    }
}
