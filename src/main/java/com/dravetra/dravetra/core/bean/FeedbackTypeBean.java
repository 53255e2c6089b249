/*
 * Holds a message and a list of feedback types, each an id string and a name, stored and read as
 * set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class FeedbackTypeBean {

    private String msg;
    /**
     * Null until set. The getter returns this same list and does not replace null.
     */
    private List<FeedbackType> feedback_type;

    public List<FeedbackType> getFeedback_type() {
        return feedback_type;
    }

    public void setFeedback_type(List<FeedbackType> feedback_type) {
        this.feedback_type = feedback_type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class FeedbackType {

        /**
         * The id is a string, so ids compare as text, not as numbers.
         */
        private String id_feedback_type;
        private String name;

        public String getId_feedback_type() {
            return id_feedback_type;
        }

        public void setId_feedback_type(String id_feedback_type) {
            this.id_feedback_type = id_feedback_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
