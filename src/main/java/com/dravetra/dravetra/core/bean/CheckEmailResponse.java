/*
 * Carries a result flag with a message. resultFlag is a primitive boolean, so it reads false when
 * never set, while resultMsg stays null.
 */
package com.dravetra.dravetra.core.bean;

public class CheckEmailResponse {

    private boolean resultFlag;
    private String resultMsg;

    public String getResultMsg() {
        return resultMsg;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
