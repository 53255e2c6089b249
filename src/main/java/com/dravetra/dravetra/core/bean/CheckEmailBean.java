/*
 * Result of an email check: a success flag and a message string.
 */
package com.dravetra.dravetra.core.bean;

public class CheckEmailBean {
    private boolean resultFlag;
    private String resultMsg;

    public String getResultMsg() {
        return resultMsg;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }
}
