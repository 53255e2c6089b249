package com.dravetra.dravetra.core.eventbus;

/**
 * A comment was posted on a community post: id names the post, type the kind of post.
 */
public class CommunityCommentEvent {

    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
