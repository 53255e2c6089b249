/*
 * A mutable key-value pair of strings, with no check that either is non-null or that keys are
 * unique.
 */
package com.dravetra.dravetra.core.bean;

public class ProductGuideAttributeBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
