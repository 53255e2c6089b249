package com.dravetra.dravetra.core.eventbus;

/**
 * A community post was added to or removed from the favourites: id names it, type the kind of
 * post.
 */
public class CommunityFavEvent {

    private String id;
    private int type;
    private boolean fav;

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

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }
}
