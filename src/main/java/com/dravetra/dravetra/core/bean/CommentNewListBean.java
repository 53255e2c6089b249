/*
 * One page of reviews: the list, the number of pages and the total review count.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommentNewListBean {
    private List<CommentNewBean> list;
    private int pages;
    private int total;

    public List<CommentNewBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
