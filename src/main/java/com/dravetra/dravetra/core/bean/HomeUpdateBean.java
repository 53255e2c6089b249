/*
 * Pairs a SettingUpdateBean.MobileUpdateBean with an int update_active, both getter-only; the int
 * reads 0 and the reference null when never assigned.
 */
package com.dravetra.dravetra.core.bean;

public class HomeUpdateBean {
    private SettingUpdateBean.MobileUpdateBean mobile_update;
    private int update_active;

    public SettingUpdateBean.MobileUpdateBean getMobile_update() {
        return mobile_update;
    }

    public int getUpdate_active() {
        return update_active;
    }
}
