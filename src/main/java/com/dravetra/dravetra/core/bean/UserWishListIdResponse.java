/*
 * Wraps one list of string codes that starts as an empty list, so the getter returns non-null
 * unless a setter passes null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

/**
 * 描述：wishlist id 列表数据Bean
 */
public class UserWishListIdResponse {
    private ArrayList<String> skcCodeList = new ArrayList<>();

    public ArrayList<String> getSkcCodeList() {
        return skcCodeList;
    }

    public void setSkcCodeList(ArrayList<String> skcCodeList) {
        this.skcCodeList = skcCodeList;
    }
}
