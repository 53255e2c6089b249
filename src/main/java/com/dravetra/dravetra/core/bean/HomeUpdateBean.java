package com.dravetra.dravetra.core.bean;

public class HomeUpdateBean {
    private int update_active;

    public int getUpdate_active() {
        return update_active;
    }
}
