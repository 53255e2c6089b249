package com.dravetra.dravetra.core.eventbus;

/**
 * A post was added to (add true) or removed from a topic: the topic's post count follows.
 */
public class CommunityPostNumberEvent {

    private String topicId;
    private boolean add;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
