package com.dravetra.dravetra.core.eventbus;

/**
 * From the wish list screen: type 0 shows the host's loading dialog, type 1 dismisses it.
 */
public class WishListAnimationEvent {

    private int type;

    public WishListAnimationEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
