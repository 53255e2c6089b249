/*
 * Holds a list of CommunityVoteBean entries with a total count and no page count.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommunityVoteParentBean {
    private List<CommunityVoteBean> list;
    private int total;

    public List<CommunityVoteBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
