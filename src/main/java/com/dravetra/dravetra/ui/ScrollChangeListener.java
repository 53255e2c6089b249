/*
 * Callback pair that signals when a scroll begins and when it ends.
 */
package com.dravetra.dravetra.ui;

public interface ScrollChangeListener {

    void onScrollStart();

    void onScrollEnd();
}
