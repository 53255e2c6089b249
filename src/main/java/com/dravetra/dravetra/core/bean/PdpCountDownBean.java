/*
 * Holds the data for a product-page countdown: display texts and their colours, a numeric
 * countdown stamp, start and end times as text, plan identifiers, estimated prices and a flag for
 * restoring the price. Every accessor only stores or returns its field. No timing or price logic
 * runs here, so callers do any conversion or formatting themselves.
 */
package com.dravetra.dravetra.core.bean;

public class PdpCountDownBean {

    private String bakPictureColor;
    private String countDownDesc;
    /**
     * Stored as a long, apart from the text startTime and endTime; this class never keeps them
     * consistent with each other.
     */
    private long countDownStamp;
    private String countdownBakColor;
    private String countdownColor;
    private String countdownCopywriting;
    private String countdownCopywritingColor;
    /**
     * Primitive int like planId and planType, so each reads 0 when never set; a real value of 0
     * cannot be told apart from an unset one.
     */
    private int countdownType;
    private String endTime;
    /**
     * Declared as Number so either an integer or a decimal can be stored. Callers choose
     * intValue(), doubleValue() and so on, and must allow for null, which any reference field here
     * holds until set.
     */
    private Number estComparePrice;
    private Number estPrice;
    private String imageUrl;
    private String planDesc;
    private int planId;
    private int planType;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean restorePrice;
    private String skcCode;
    /**
     * Times are held as text, so parsing and any time zone handling are left to the caller.
     */
    private String startTime;
    private String title;
    private String titleColor;


    public String getBakPictureColor() {
        return bakPictureColor;
    }

    public String getCountDownDesc() {
        return countDownDesc;
    }

    public long getCountDownStamp() {
        return countDownStamp;
    }

    public String getCountdownBakColor() {
        return countdownBakColor;
    }

    public String getCountdownColor() {
        return countdownColor;
    }

    public String getCountdownCopywriting() {
        return countdownCopywriting;
    }

    public String getCountdownCopywritingColor() {
        return countdownCopywritingColor;
    }

    public int getCountdownType() {
        return countdownType;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored Number itself; its concrete subclass depends on what the setter received.
     */
    public Number getEstComparePrice() {
        return estComparePrice;
    }

    public Number getEstPrice() {
        return estPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public int getPlanId() {
        return planId;
    }

    public int getPlanType() {
        return planType;
    }

    public String getSkcCode() {
        return skcCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    /**
     * Uses the is prefix, so bean introspection names this property restorePrice.
     */
    public boolean isRestorePrice() {
        return restorePrice;
    }

    public void setBakPictureColor(String bakPictureColor) {
        this.bakPictureColor = bakPictureColor;
    }

    public void setCountDownDesc(String countDownDesc) {
        this.countDownDesc = countDownDesc;
    }

    public void setCountDownStamp(int countDownStamp) {
        this.countDownStamp = countDownStamp;
    }

    public void setCountdownBakColor(String countdownBakColor) {
        this.countdownBakColor = countdownBakColor;
    }

    public void setCountdownColor(String countdownColor) {
        this.countdownColor = countdownColor;
    }

    public void setCountdownCopywriting(String countdownCopywriting) {
        this.countdownCopywriting = countdownCopywriting;
    }

    public void setCountdownCopywritingColor(String countdownCopywritingColor) {
        this.countdownCopywritingColor = countdownCopywritingColor;
    }

    public void setCountdownType(int countdownType) {
        this.countdownType = countdownType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEstComparePrice(Number estComparePrice) {
        this.estComparePrice = estComparePrice;
    }

    public void setEstPrice(Number estPrice) {
        this.estPrice = estPrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setRestorePrice(boolean restorePrice) {
        this.restorePrice = restorePrice;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
