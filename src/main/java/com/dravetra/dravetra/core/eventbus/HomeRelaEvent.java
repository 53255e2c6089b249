package com.dravetra.dravetra.core.eventbus;

/**
 * A home web or collection page faded its dim overlay in (true) or out (false); the home
 * screen does the same with its own.
 */
public class HomeRelaEvent {

    private boolean show;

    public HomeRelaEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
