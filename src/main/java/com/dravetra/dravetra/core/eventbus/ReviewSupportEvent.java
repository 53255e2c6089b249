/*
 * Carries a review id and an action string for a support or oppose choice on a review.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * Review评论赞成和反对的Event
 */
public class ReviewSupportEvent {
    private String reviewId;
    private String action;

    /**
     * Neither value is checked, so any action string, including null, is passed on as given.
     */
    public ReviewSupportEvent(String reviewId, String action) {
        this.reviewId = reviewId;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }
}
