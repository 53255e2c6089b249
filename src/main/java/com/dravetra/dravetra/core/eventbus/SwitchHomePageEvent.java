package com.dravetra.dravetra.core.eventbus;

/**
 * Asks MainActivity to switch tabs: a MainSwitchPageEvent without a task (position 1 opens
 * categories, 5 the account, any other position home). Pages that close on it subscribe to this
 * type; MainActivity takes every MainSwitchPageEvent.
 */
public class SwitchHomePageEvent extends MainSwitchPageEvent {

    public SwitchHomePageEvent(int position) {
        super(position, false, -1, null);
    }
}
