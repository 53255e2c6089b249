/*
 * Once a carousel's scroll comes to rest, it smooth-scrolls the list by the layout manager's
 * offset to center, along the layout's orientation. A flag stops repeat snaps while the list stays
 * idle, and any drag or fling clears it.
 */
package com.dravetra.dravetra.core.widget.carouselLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the nearest item to the center once a scroll comes to rest.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Set after a snap and cleared when dragging or settling begins, so each new idle state after
     * movement snaps once.
     */
    private boolean scrollHandled;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof CarouselLayoutManager) {
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) layoutManager;
            if (!scrollHandled && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The offset comes from the layout manager and is applied only on the axis that
                // matches the orientation.
                final int scroll = carouselLayoutManager.getOffsetToCenter();
                if (carouselLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                     recyclerView.smoothScrollBy(scroll, 0);
                } else {
                    recyclerView.smoothScrollBy(0,scroll);
                }
                scrollHandled = true;
            }
            if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                scrollHandled = false;
            }
        } else {
            // With any other layout manager the flag stays set, so no snapping happens.
            scrollHandled = true;
        }
    }
}
