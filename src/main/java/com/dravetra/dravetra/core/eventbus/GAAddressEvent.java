package com.dravetra.dravetra.core.eventbus;

/**
 * An address was added or selected (type 1) or edited (type 2), for the checkout's GA reports.
 */
public class GAAddressEvent {

    private int type;

    public GAAddressEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
