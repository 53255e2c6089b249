/*
 * Holds one nullable Integer that stays null until set; unboxing that null to int throws
 * NullPointerException.
 */
package com.dravetra.dravetra.core.bean;

public class VerificationCodeBean {

    private Integer remainingTime;

    public Integer getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Integer remainingTime) {
        this.remainingTime = remainingTime;
    }
}
