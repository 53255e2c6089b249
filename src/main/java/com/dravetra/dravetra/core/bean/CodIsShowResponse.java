/*
 * Pairs a display flag, false by default, with a message text. Its accessors isDisplay() and
 * setDisplay() make the bean property "display".
 */
package com.dravetra.dravetra.core.bean;

public class CodIsShowResponse {

    /**
     * isDisplay : true
     * copywriting : COD payments only support UP2Park
     */

    private boolean isDisplay;
    private String copywriting;

    public String getCopywriting() {
        return copywriting;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }
}
