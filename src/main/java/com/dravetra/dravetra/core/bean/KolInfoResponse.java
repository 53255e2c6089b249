/*
 * Wraps a list of KolInfoBean that starts empty instead of null; setList can still store null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class KolInfoResponse {

    private ArrayList<KolInfoBean> list = new ArrayList<>();

    public ArrayList<KolInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<KolInfoBean> list) {
        this.list = list;
    }
}
