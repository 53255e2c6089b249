/*
 * Wraps a list of HomeCommonModel items that starts empty, so getList returns a non-null list
 * unless setList(null) is called.
 */
package com.dravetra.dravetra.core.bean;

import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.util.ArrayList;

public class HomeHeadBean {
    private ArrayList<HomeCommonModel> list = new ArrayList<>();

    public ArrayList<HomeCommonModel> getList() {
        return list;
    }

    public void setList(ArrayList<HomeCommonModel> list) {
        this.list = list;
    }
}
