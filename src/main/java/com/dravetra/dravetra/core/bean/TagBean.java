/*
 * Pairs a string value with a select flag that starts false; only the flag has a setter.
 */
package com.dravetra.dravetra.core.bean;

public class TagBean {
    private String value;
    private boolean select;

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
