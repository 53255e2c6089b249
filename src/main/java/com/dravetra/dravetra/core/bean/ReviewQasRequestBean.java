/*
 * A pair of answer and title strings that has setters but no getters.
 */
package com.dravetra.dravetra.core.bean;

public class ReviewQasRequestBean {
    private String answer;
    private String title;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
