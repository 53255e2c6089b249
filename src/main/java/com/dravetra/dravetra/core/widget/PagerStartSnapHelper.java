/*
 * Replaces PagerSnapHelper's centre alignment with start alignment. For linear layouts,
 * findSnapView picks the laid-out child whose start is nearest the padded start edge.
 * calculateDistanceToFinalSnap returns how far the target's start lies from that edge, on the axis
 * the layout manager scrolls. Both share cached OrientationHelpers, which are rebuilt when the
 * layout manager changes; fling paging itself stays with PagerSnapHelper.
 */
package com.dravetra.dravetra.core.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages one item per fling, lining the item up with the list's start edge instead of its
 * centre. findSnapView gives the item the list has settled on (the one nearest the start edge).
 */
public class PagerStartSnapHelper extends PagerSnapHelper {

    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    /**
     * Horizontal wins whenever the layout manager can scroll horizontally, otherwise the vertical
     * helper is used; a cached helper is reused only while it belongs to the same layout manager.
     */
    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return horizontalHelper;
        }
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        OrientationHelper h = helper(layoutManager);
        // Positive when the target's start lies past the edge; e.g. a start at 340 px with 16 px
        // padding gives 324 px to scroll forward.
        int distance = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers fall back to the parent class's centre-based choice.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        OrientationHelper h = helper(layoutManager);
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        int start = h.getStartAfterPadding();
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // Absolute distance, so a child partly scrolled off before the edge competes with one
            // just after it; on a tie the earlier child in layout order is kept.
            int distance = Math.abs(h.getDecoratedStart(child) - start);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        // Null when no children are laid out.
        return closest;
    }
}
