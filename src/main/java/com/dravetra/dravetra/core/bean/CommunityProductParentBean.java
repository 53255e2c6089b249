/*
 * Holds one page of CommunityProductBean entries together with the page count.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityProductParentBean {
    private List<CommunityProductBean> list;
    private int pages;

    public List<CommunityProductBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
