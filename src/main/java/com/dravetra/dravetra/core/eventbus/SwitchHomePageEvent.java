package com.dravetra.dravetra.core.eventbus;

/**
 * Asks MainActivity to switch tabs: position 1 opens categories, any other position home.
 */
public class SwitchHomePageEvent {

    private int position;

    public SwitchHomePageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
