/*
 * Holds three independent int values for email, SMS and a third subscription status, each read and
 * written through a plain getter and setter with no checks.
 */
package com.dravetra.dravetra.core.bean;

public class UserNewsLetterBean {
    /**
     * All three read 0 until set, so a 0 cannot show whether a value was ever assigned.
     */
    private int emailAcceptsMarketing;
    private int smsAcceptsMarketing;
    private int whatsAppSubStatus;

    public int getEmailAcceptsMarketing() {
        return emailAcceptsMarketing;
    }

    public int getSmsAcceptsMarketing() {
        return smsAcceptsMarketing;
    }

    public int getWhatsAppSubStatus() {
        return whatsAppSubStatus;
    }

    public void setEmailAcceptsMarketing(int emailAcceptsMarketing) {
        this.emailAcceptsMarketing = emailAcceptsMarketing;
    }

    public void setSmsAcceptsMarketing(int smsAcceptsMarketing) {
        this.smsAcceptsMarketing = smsAcceptsMarketing;
    }

    public void setWhatsAppSubStatus(int whatsAppSubStatus) {
        this.whatsAppSubStatus = whatsAppSubStatus;
    }
}
