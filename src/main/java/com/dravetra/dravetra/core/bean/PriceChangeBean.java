/*
 * Pairs a countdown, as a display string and a long stamp, with a plan given by a string and an
 * int type; the accessors only copy fields in and out.
 */
package com.dravetra.dravetra.core.bean;

public class PriceChangeBean {

    private String countDownDesc;
    /**
     * The stamp and its description are set separately, so nothing keeps them in step.
     */
    private long countDownStamp;
    private String planDesc;
    private int planType;

    public String getCountDownDesc() {
        return countDownDesc;
    }

    public long getCountDownStamp() {
        return countDownStamp;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public int getPlanType() {
        return planType;
    }

    public void setCountDownDesc(String countDownDesc) {
        this.countDownDesc = countDownDesc;
    }

    public void setCountDownStamp(long countDownStamp) {
        this.countDownStamp = countDownStamp;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

}
