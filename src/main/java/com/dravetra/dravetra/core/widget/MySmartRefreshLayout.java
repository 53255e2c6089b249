/*
 * Refresh layout that shares vertical drags with a scrollable parent. On the first move of a
 * gesture, dispatchTouchEvent locks the gesture as horizontal or vertical. For vertical gestures
 * it asks scrollParent whether the parent can scroll that way. While the parent scrolls, the
 * parent may intercept and this layout's own pull-to-refresh is skipped. Otherwise the parent is
 * told not to intercept. lastX and lastY hold the previous touch point shared by both methods.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MySmartRefreshLayout extends SmartRefreshLayout {

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Previous touch point of the current gesture, in this view's coordinates. It is set on down
     * and updated on every move.
     */
    private float lastX = 0;

    private float lastY = 0;

    /**
     * Result of the latest scrollParent call, read right after it by dispatchTouchEvent.
     */
    private boolean parentScrolling = false;

    /**
     * 1 横向 2 纵向
     */
    private int gestureDirection = 0;

    /**
     * Scrolls the parent by the finger's vertical movement when the parent can still scroll that
     * way, and records whether it did.
     */
    private void scrollParent(float currentY) {
        // Cleared first so a stale true from an earlier move is never read.
        parentScrolling = false;
        // While a pull-to-refresh is underway, the layout keeps the drag and the parent is left
        // alone.
        if (getState() == RefreshState.Refreshing || getState() == RefreshState.ReleaseToRefresh || getState() == RefreshState.PullDownToRefresh) {
            return;
        }
        View parentView = (View) getParent();
        if (parentView == null) {
            return;
        }
        // A finger moving down (y growing) needs the parent to scroll toward its top, and a finger
        // moving up needs it to scroll toward its bottom.
        if (currentY > lastY && parentView.canScrollVertically(-1)) {
            parentScrolling = true;
        }
        if (currentY < lastY && parentView.canScrollVertically(1)) {
            parentScrolling = true;
        }
        if (parentScrolling) {
            // Scroll amount is the opposite of the finger delta. For example, lastY 300 and
            // currentY 310 gives scrollBy(0, -10).
            parentView.scrollBy(0, (int) (lastY - currentY));
        }
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gestureDirection = 0;
                lastX = event.getX();
                lastY = event.getY();
                // Each gesture starts with the parent barred from intercepting, until the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                if (gestureDirection == 0) {
                    // Decided once per gesture. Ties, including a zero move, count as vertical.
                    if (Math.abs(currentX - lastX) > Math.abs(currentY - lastY)) {
                        gestureDirection = 1;
                    } else {
                        gestureDirection = 2;
                    }
                }
                if (gestureDirection == 2) {
                    scrollParent(currentY);
                    if (parentScrolling) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        lastX = currentX;
                        lastY = currentY;
                        // Returning false skips super, so the refresh layout never sees the move
                        // while the parent scrolls.
                        return false;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                // The early return above does this update itself, so the next move is measured
                // from the latest point.
                lastX = currentX;
                lastY = currentY;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gesture over, so the parent may intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
