/*
 * Holds one questionnaire question with its answer, display flag and weight. Unlike
 * ReviewListBean.ReviewQas, it has a privacy flag and no id.
 */
package com.dravetra.dravetra.core.bean;

/**
 * 用户反馈的问卷调查
 */
public class ReviewQasBean {
    /** 问题答案 **/
    private String answer;
    /** 问题要不要展示给用户  1-展示，0-不展示 **/
    private int privacy;
    /** 问题内容 **/
    private String question;
    /** 权重 **/
    private int sortNum;
    /** 问题题目 **/
    private String title;

    public String getAnswer() {
        return answer;
    }

    /**
     * An unset privacy reads 0, which is the documented do-not-show value, so a question stays
     * hidden unless 1 is set. Any other number matches neither documented case.
     */
    public int getPrivacy() {
        return privacy;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Only a weight. Nothing here orders questions by it.
     */
    public int getSortNum() {
        return sortNum;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
