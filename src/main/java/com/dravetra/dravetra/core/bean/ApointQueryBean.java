/*
 * Holds one time slot entry: a bookable flag, a time period string and a timeSolt number.
 */
package com.dravetra.dravetra.core.bean;

public class ApointQueryBean {
    private boolean bookable;
    private String timePeriod;
    /**
     * A boxed Integer, so timeSolt can be null when absent, unlike bookable, which defaults to
     * false.
     */
    private Integer timeSolt;

    public String getTimePeriod() {
        return this.timePeriod;
    }

    public Integer getTimeSolt() {
        return this.timeSolt;
    }

    public boolean isBookable() {
        return this.bookable;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTimeSolt(Integer timeSolt) {
        this.timeSolt = timeSolt;
    }
}
