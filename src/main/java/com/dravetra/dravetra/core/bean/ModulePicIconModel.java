/*
 * Wraps an ArrayList of HomeIconBean as data, starting empty; setData replaces it with the
 * caller's own list, not a copy.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class ModulePicIconModel extends HomeHeaderBaseModel {

    private ArrayList<HomeIconBean> data = new ArrayList<>();

    public ArrayList<HomeIconBean> getData() {
        return data;
    }

    public void setData(ArrayList<HomeIconBean> data) {
        this.data = data;
    }
}
