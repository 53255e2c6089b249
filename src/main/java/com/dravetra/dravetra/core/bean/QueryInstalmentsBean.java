/*
 * Wraps a single list of InstalmentsBean items; getInstalments returns null until setInstalments
 * stores one.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class QueryInstalmentsBean {
    private List<InstalmentsBean> instalments;

    public List<InstalmentsBean> getInstalments() {
        return instalments;
    }

    public void setInstalments(List<InstalmentsBean> instalments) {
        this.instalments = instalments;
    }
}
