package com.dravetra.dravetra.core.eventbus;

/**
 * A community user or topic was followed or unfollowed: id names it, type the kind.
 */
public class CommunityFollowEvent {

    private String id;
    private int type;
    private boolean follow;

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

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
