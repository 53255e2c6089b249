/*
 * Holds show flags for live chat and after-pay, after-pay FAQ and QA URLs, and a pre-amount in two
 * string forms.
 */
package com.dravetra.dravetra.core.bean;

public class LiveChatOrAfterPayBean {
    /**
     * The flags are ints, not booleans, and default to 0 when unset. What each value means is
     * decided by the code that reads them.
     */
    private int liveChatShowFlag;
    private int afterPayShowFlag;
    private String afterPayFaqUrl;

    /**
     * preAmount and preAmountStr are set independently; neither is computed from the other here.
     */
    private String preAmount;
    private String preAmountStr;
    private String afterPayQaUrl;

    public String getAfterPayQaUrl() {
        return afterPayQaUrl;
    }

    public void setAfterPayQaUrl(String afterPayQaUrl) {
        this.afterPayQaUrl = afterPayQaUrl;
    }

    public String getPreAmountStr() {
        return preAmountStr;
    }

    public void setPreAmountStr(String preAmountStr) {
        this.preAmountStr = preAmountStr;
    }

    public String getPreAmount() {
        return preAmount;
    }

    public void setPreAmount(String preAmount) {
        this.preAmount = preAmount;
    }

    public String getAfterPayFaqUrl() {
        return afterPayFaqUrl;
    }

    public void setAfterPayFaqUrl(String afterPayFaqUrl) {
        this.afterPayFaqUrl = afterPayFaqUrl;
    }

    public int getAfterPayShowFlag() {
        return afterPayShowFlag;
    }

    public void setAfterPayShowFlag(int afterPayShowFlag) {
        this.afterPayShowFlag = afterPayShowFlag;
    }

    public int getLiveChatShowFlag() {
        return liveChatShowFlag;
    }

    public void setLiveChatShowFlag(int liveChatShowFlag) {
        this.liveChatShowFlag = liveChatShowFlag;
    }
}
