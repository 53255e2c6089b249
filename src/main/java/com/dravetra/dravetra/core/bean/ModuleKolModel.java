/*
 * Wraps an ArrayList of HomeKolBean as data, starting empty; setData swaps in the caller's own
 * list without copying it.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class ModuleKolModel extends HomeHeaderBaseModel {

    private ArrayList<HomeKolBean> data = new ArrayList<>();

    public ArrayList<HomeKolBean> getData() {
        return data;
    }

    public void setData(ArrayList<HomeKolBean> data) {
        this.data = data;
    }
}
