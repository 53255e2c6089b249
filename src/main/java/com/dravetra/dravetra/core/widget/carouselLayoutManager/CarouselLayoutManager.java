/*
 * Keeps one scroll offset in pixels and rebuilds the visible items from it on every layout and
 * scroll. scrollBy clamps the offset between item 0 and the last item in the middle. fill turns
 * the offset into a fractional centre position, lays out items within MAX_VISIBLE of it around the
 * view's middle, and applies the listener's scale and translation. Item size comes from measuring
 * position 0 once in onLayoutChildren; until then scrolling does nothing and scrollToPosition only
 * records the position. getOffsetToCenter gives the distance a snapping caller would scroll to end
 * on a whole item.
 */
package com.dravetra.dravetra.core.widget.carouselLayoutManager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in one row (HORIZONTAL) or column (VERTICAL) with the current item in the
 * middle of the list and its neighbours on both sides, up to MAX_VISIBLE each way. A
 * PostLayoutListener decides how each item is scaled and shifted from its distance to the middle
 * (0 for the middle item, 1 for the next one, fractions while scrolling). All items take the size
 * of the first one.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    /**
     * With this at 2, five items are attached when the centre is a whole position and six while it
     * sits between two.
     */
    static final int MAX_VISIBLE = 2;

    public interface PostLayoutListener {
        ItemTransformation transformItem(View item, float position, int orientation);
    }

    private final int orientation;
    private PostLayoutListener postLayoutListener;
    /** Scroll distance from item 0 being in the middle, in px. */
    private int scrollOffset;
    /**
     * Size of the first item along the scroll axis; 0 means not measured yet, and scrolling,
     * centring and fill do nothing while it is 0.
     */
    private int itemSize;
    private int itemWidth;
    private int itemHeight;
    /**
     * Position asked for by scrollToPosition before the item size is known; the next layout
     * applies it.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        this.postLayoutListener = listener;
        requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        // No scrolling until children exist, so RecyclerView does not call scrollBy before the
        // first layout.
        return orientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL && getChildCount() > 0;
    }

    /** Distance (px) to scroll so that the item nearest the middle sits exactly in it. */
    public int getOffsetToCenter() {
        if (itemSize == 0) {
            return 0;
        }
        // Example: with 300 px items and an offset of 1000, nearest is 3 and the result is 900 -
        // 1000 = -100, meaning scroll back 100 px.
        int nearest = Math.round((float) scrollOffset / itemSize);
        return nearest * itemSize - scrollOffset;
    }

    @Override
    public void scrollToPosition(int position) {
        if (itemSize > 0) {
            // The offset is set without bounds; onLayoutChildren later caps it at the last item.
            scrollOffset = position * itemSize;
        } else {
            pendingPosition = position;
        }
        requestLayout();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (itemSize == 0 || state.getItemCount() == 0) {
            return 0;
        }
        // The offset runs from 0 to (count-1)*itemSize; 5 items of 300 px give 0..1200, so a
        // request past either end consumes only what remains, and RecyclerView sees the rest as
        // unconsumed.
        int max = (state.getItemCount() - 1) * itemSize;
        int target = Math.max(0, Math.min(max, scrollOffset + delta));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        if (itemSize == 0) {
            // Position 0 is measured once and its size is used for every item; it is not measured
            // again, even after the data changes.
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            itemSize = orientation == HORIZONTAL ? itemWidth : itemHeight;
            removeAndRecycleView(first, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION && itemSize > 0) {
            scrollOffset = pendingPosition * itemSize;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Pulls the offset back into range after items have been removed.
        scrollOffset = Math.min(scrollOffset, (state.getItemCount() - 1) * itemSize);
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass scraps all attached views and adds back the ones it needs, so children are
        // rebuilt from the offset alone.
        detachAndScrapAttachedViews(recycler);
        if (itemSize == 0) {
            return;
        }
        // Fractional position of the item in the middle: an offset of 450 with 300 px items gives
        // 1.5.
        float center = (float) scrollOffset / itemSize;
        // With a centre of 1.5, the range is items 0 to 4, clamped to the adapter's count.
        int first = Math.max(0, (int) Math.floor(center) - MAX_VISIBLE);
        int last = Math.min(state.getItemCount() - 1, (int) Math.ceil(center) + MAX_VISIBLE);
        int midX = getWidth() / 2;
        int midY = getHeight() / 2;
        // Farther items first, so the middle one is drawn on top.
        for (int distance = MAX_VISIBLE + 1; distance >= 0; distance--) {
            for (int position = first; position <= last; position++) {
                // Rounding puts each item in exactly one distance bucket; at centre 1.5, items 1
                // and 2 round to 1, items 0 and 3 to 2, and item 4 (2.5) to 3.
                if (Math.round(Math.abs(position - center)) != distance) {
                    continue;
                }
                // Signed distance from the middle in item units, negative for items before the
                // centre; it places the view and is the value the listener receives.
                float relative = position - center;
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int left;
                int top;
                if (orientation == HORIZONTAL) {
                    // Horizontal example: width 1080, 300 px items and relative -1 give left = 540
                    // - 150 - 300 = 90.
                    left = midX - itemWidth / 2 + Math.round(relative * itemSize);
                    top = midY - itemHeight / 2;
                } else {
                    left = midX - itemWidth / 2;
                    top = midY - itemHeight / 2 + Math.round(relative * itemSize);
                }
                layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
                if (postLayoutListener != null) {
                    // Scale and translation change only how the view is drawn, not the bounds laid
                    // out above.
                    ItemTransformation t = postLayoutListener.transformItem(view, relative, orientation);
                    view.setScaleX(t.mScaleX);
                    view.setScaleY(t.mScaleY);
                    view.setTranslationX(t.mTranslationX);
                    view.setTranslationY(t.mTranslationY);
                }
            }
        }
        // Views scrapped at the start but not used again are recycled; a copy of the list is
        // iterated because recycling takes views out of the scrap list.
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
