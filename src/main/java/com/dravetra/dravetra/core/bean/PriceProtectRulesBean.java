/*
 * Holds a title and a tip string for a rule entry; both start null and are only read and written
 * as given.
 */
package com.dravetra.dravetra.core.bean;

public class PriceProtectRulesBean {

    private String tip;
    private String title;

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
