package com.dravetra.dravetra.core.eventbus;

/**
 * A community post was deleted: lists holding the post with this id drop it.
 */
public class CommunityDeleteCabanaEvent {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
