/*
 * Holds one selectable reason entry (a descriptive text, a string id and a checked flag) with
 * plain accessors and no logic.
 */
package com.dravetra.dravetra.core.bean;

public class BackReasonBean {

    /**
     * 原因文案
     */
    private String reasonDesc;

    /**
     * 原因id
     */
    private String reasonId;

    /**
     * 是否选中
     */
    private boolean checked;

    public String getReasonDesc() {
        return reasonDesc;
    }

    public String getReasonId() {
        return reasonId;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The checked state starts false and changes only through this setter.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }
}
