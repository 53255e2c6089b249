/*
 * Wraps an ArrayList of HomeIconBean as data, starting empty; setData keeps the caller's list
 * reference rather than copying it.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class ModuleTextIconModel extends HomeHeaderBaseModel {

    private ArrayList<HomeIconBean> data = new ArrayList<>();
    public ArrayList<HomeIconBean> getData() {
        return data;
    }

    public void setData(ArrayList<HomeIconBean> data) {
        this.data = data;
    }
}
