/*
 * Horizontal RecyclerView nested in scrolling parents that decides move by move who gets the drag.
 * A mostly vertical move is handed to the parent. A horizontal move is kept unless the list is at
 * its first or last item and cannot scroll further that way, in which case the parent gets it.
 * updateScrollState fills the visible-position and canScroll fields, which dispatchTouchEvent
 * reads right after. The previous touch point is updated only on moves the list keeps.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecycleView extends RecyclerView {

    private float lastTouchX;
    private float lastTouchY;
    /**
     * Visible positions from the last updateScrollState call. They are updated only for a
     * LinearLayoutManager.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    /**
     * False means the drag has reached that end and should go to the parent.
     */
    private boolean canScrollNext;
    private boolean canScrollPrev;

    // Works out whether a horizontal drag to currentX can still be handled here at either end of the list
    private void updateScrollState(float currentX) {
        // With another manager type, the old positions (initially 0) are reused.
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layout = (LinearLayoutManager) layoutManager;
            lastVisiblePosition = layout.findLastVisibleItemPosition();
            firstVisiblePosition = layout.findFirstVisibleItemPosition();
        }
        // Counts of attached children and of adapter items.
        final int childCount = layoutManager.getChildCount();
        final int itemCount = layoutManager.getItemCount();
        // Both directions default to allowed, and stay allowed when no children are attached.
        this.canScrollNext = true;
        this.canScrollPrev = true;
        if (childCount <= 0) {
            return;
        }
        // The start check runs only when the last item is not visible. A finger moving left
        // (currentX < lastTouchX) pulls toward later items.
        if (lastVisiblePosition == itemCount - 1) {
            if (!canScrollHorizontally(1) && currentX < lastTouchX) {
                this.canScrollNext = false;
            }
        } else if (firstVisiblePosition == 0) {
            // A finger moving right pulls toward earlier items.
            if (!canScrollHorizontally(-1) && currentX > lastTouchX) {
                this.canScrollPrev = false;
            }
        }
    }

    /**
     * These match the Java defaults the other constructors rely on.
     */
    public NestedRecycleView(@NonNull Context context) {
        super(context);
        this.lastTouchX = 0;
        this.lastTouchY = 0;
        this.canScrollNext = false;
        this.canScrollPrev = false;
    }

    public NestedRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                // The parent is barred from intercepting until a move shows the direction.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // Compared against the last kept point. For example, dx 5 and dy 12 counts as
                // vertical and goes to the parent, and super does not get this move.
                if (Math.abs(currentY - lastTouchY) > Math.abs(currentX - lastTouchX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }

                updateScrollState(currentX);

                // Both flags true means the list can take the drag.
                if (canScrollNext && canScrollPrev) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }

                // Only kept moves advance the reference point.
                this.lastTouchX = currentX;
                this.lastTouchY = currentY;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
