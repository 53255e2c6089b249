/*
 * Wraps one list of CategoryNewBean entries; the list is null until setList stores the caller's
 * reference.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategoryResponse {

    private List<CategoryNewBean> list;

    public List<CategoryNewBean> getList() {
        return list;
    }

    public void setList(List<CategoryNewBean> list) {
        this.list = list;
    }
}
