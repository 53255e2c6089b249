package com.dravetra.dravetra.core.eventbus;

/**
 * A community post, look or comment was liked or unliked: id names it, type the kind of post.
 */
public class CommunityLikeEvent {

    private String id;
    private int type;
    private boolean like;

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

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
