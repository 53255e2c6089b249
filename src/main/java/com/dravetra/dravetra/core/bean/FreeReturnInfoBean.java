/*
 * Holds read-only title, tip and prompt text, each null when not filled.
 */
package com.dravetra.dravetra.core.bean;

public class FreeReturnInfoBean {
    private String prompt;
    private String tip;
    private String title;

    public String getPrompt() {
        return prompt;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }
}
