/*
 * Wraps review results: the entries, the sort rule in effect, and a total count. The list starts
 * as an empty ArrayList. The total is stored on its own and not taken from the list size, so the
 * two can differ.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class ReviewListResponse {

    /** 列表数据 **/
    private ArrayList<ReviewListBean> list = new ArrayList<>();
    /** 当前的WEB SORT规则 **/
    private String sortType;
    /** 列表的总条目数 **/
    private int total;

    public ArrayList<ReviewListBean> getList() {
        return list;
    }

    public String getSortType() {
        return sortType;
    }

    public int getTotal() {
        return total;
    }

    public void setList(ArrayList<ReviewListBean> list) {
        this.list = list;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
