/*
 * Holds display settings: two URLs, two string show flags, a boolean display flag and a pre-amount
 * in two string forms. Values are stored as given with no parsing or cross-checks.
 */
package com.dravetra.dravetra.core.bean;

public class LiveChatOrAfterPayResponse {

    private String afterPayFaqUrl;
    private String afterPayQaUrl;
    /**
     * The show flags are strings, unlike the boolean paylaterDisplay, so callers compare their
     * text, and an unset flag is null rather than false.
     */
    private String afterPayShowFlag;
    private String liveChatShowFlag;
    private boolean paylaterDisplay;
    /**
     * preAmount and preAmountStr are set separately, and nothing here derives one from the other,
     * so they can differ.
     */
    private String preAmount;
    private String preAmountStr;

    public String getAfterPayFaqUrl() {
        return afterPayFaqUrl;
    }

    public String getAfterPayQaUrl() {
        return afterPayQaUrl;
    }

    public String getAfterPayShowFlag() {
        return afterPayShowFlag;
    }

    public String getLiveChatShowFlag() {
        return liveChatShowFlag;
    }

    public String getPreAmount() {
        return preAmount;
    }

    public String getPreAmountStr() {
        return preAmountStr;
    }

    public boolean isPaylaterDisplay() {
        return paylaterDisplay;
    }

    public void setAfterPayFaqUrl(String afterPayFaqUrl) {
        this.afterPayFaqUrl = afterPayFaqUrl;
    }

    public void setAfterPayQaUrl(String afterPayQaUrl) {
        this.afterPayQaUrl = afterPayQaUrl;
    }

    public void setAfterPayShowFlag(String afterPayShowFlag) {
        this.afterPayShowFlag = afterPayShowFlag;
    }

    public void setLiveChatShowFlag(String liveChatShowFlag) {
        this.liveChatShowFlag = liveChatShowFlag;
    }

    public void setPaylaterDisplay(boolean paylaterDisplay) {
        this.paylaterDisplay = paylaterDisplay;
    }

    public void setPreAmount(String preAmount) {
        this.preAmount = preAmount;
    }

    public void setPreAmountStr(String preAmountStr) {
        this.preAmountStr = preAmountStr;
    }
}
