/*
 * Carries the timing of a collection activity (preheat start, activity start and end) together
 * with the server's current time and an image URL.
 */
package com.dravetra.dravetra.core.bean;

public class CollectionActiveInfoResponse {

    /**
     * activityStartDatetime : 1522210800000
     * activityEndDatetime : 1522213224000
     * serverDatetime : 1522211400000
     */

    private long activityStartDatetime;
    private long activityEndDatetime;
    /**
     * Times are long epoch milliseconds. Measuring against serverDatetime instead of the device
     * clock gives the remaining time, e.g. 1522213224000 − 1522211400000 = 1824000 ms, about 30.4
     * minutes.
     */
    private long serverDatetime;
    private String imageUrl;
    /**
     * This field has no entry in the sample block. As a primitive long, it reads 0 when never set.
     */
    private long preheatStartDatetime;

    public long getActivityEndDatetime() {
        return activityEndDatetime;
    }

    public long getActivityStartDatetime() {
        return activityStartDatetime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getPreheatStartDatetime() {
        return preheatStartDatetime;
    }

    public long getServerDatetime() {
        return serverDatetime;
    }

    public void setActivityEndDatetime(long activityEndDatetime) {
        this.activityEndDatetime = activityEndDatetime;
    }

    public void setActivityStartDatetime(long activityStartDatetime) {
        this.activityStartDatetime = activityStartDatetime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPreheatStartDatetime(long preheatStartDatetime) {
        this.preheatStartDatetime = preheatStartDatetime;
    }

    public void setServerDatetime(long serverDatetime) {
        this.serverDatetime = serverDatetime;
    }
}
