/*
 * Wraps the list of CategoryNewBean modules; the list is null until it is set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CategoryNewParentBean {

    private List<CategoryNewBean> list;

    public List<CategoryNewBean> getList() {
        return list;
    }

    public void setList(List<CategoryNewBean> list) {
        this.list = list;
    }
}
