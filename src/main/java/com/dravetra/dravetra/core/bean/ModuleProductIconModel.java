/*
 * Holds an ArrayList of HomeIconBean as data, starting empty; setData stores the passed list
 * itself, so it may become null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class ModuleProductIconModel extends HomeHeaderBaseModel{

    private ArrayList<HomeIconBean> data = new ArrayList<>();

    public ArrayList<HomeIconBean> getData() {
        return data;
    }

    public void setData(ArrayList<HomeIconBean> data) {
        this.data = data;
    }
}
