package com.dravetra.dravetra.core.eventbus;

/**
 * A favourite was deleted: lists holding the post with this id drop it.
 */
public class CommunityFavesDeleteEvent {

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
