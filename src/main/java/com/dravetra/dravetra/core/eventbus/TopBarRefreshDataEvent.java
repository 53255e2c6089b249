package com.dravetra.dravetra.core.eventbus;

/**
 * Tells the screens to reload their top bar data; page names the screen that posted it, so that
 * screen can skip its own event.
 */
public class TopBarRefreshDataEvent {

    private String page;

    public TopBarRefreshDataEvent(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
