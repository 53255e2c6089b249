/*
 * A pair of attribute and size strings with no setters, so both stay as passed to the constructor.
 */
package com.dravetra.dravetra.core.bean;

public class ReviewAttributeBean {
    private String attribute;
    private String size;

    public ReviewAttributeBean(String attribute, String size) {
        this.attribute = attribute;
        this.size = size;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getSize() {
        return size;
    }
}
