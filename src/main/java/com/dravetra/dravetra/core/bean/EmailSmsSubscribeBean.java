/*
 * Reports the outcome of an email and SMS subscription as three read-only flags, each false when
 * not filled.
 */
package com.dravetra.dravetra.core.bean;

public class EmailSmsSubscribeBean {
    private boolean emailFirstSub;
    private boolean emailSuccess;
    private boolean smsSuccess;

    public boolean isEmailFirstSub() {
        return emailFirstSub;
    }

    public boolean isEmailSuccess() {
        return emailSuccess;
    }

    public boolean isSmsSuccess() {
        return smsSuccess;
    }
}
