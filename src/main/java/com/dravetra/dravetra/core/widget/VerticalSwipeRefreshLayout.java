/*
 * Refresh layout that stops intercepting a gesture once the finger has moved sideways more than
 * the touch slop plus 60 px from where it went down. That leaves such drags to child views;
 * otherwise RefreshLayout decides.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends RefreshLayout  {

    private float downX;
    private int touchSlop;
    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference for every later move in the same gesture.
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = Math.abs(ev.getX() - downX);
                // With a 24-px slop, a sideways move of more than 84 px returns false. Vertical
                // distance is not checked here.
                if (xDistance > touchSlop+60) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
