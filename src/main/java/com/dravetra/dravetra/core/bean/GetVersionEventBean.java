/*
 * Carries one int type, written by setType and read by getType; it reads 0 until set.
 */
package com.dravetra.dravetra.core.bean;

public class GetVersionEventBean {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
