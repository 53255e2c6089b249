/*
 * Turns a touch that never moves past the system touch slop into a click of this view or its
 * parent, while every event still goes on to the scroll view so drags and flings scroll.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView inside a clickable item: a tap (no drag past touch slop) is a click of
 * this view, or of its parent when this view has no click listener; a drag scrolls.
 */
public class ClickableHorizontalScrollView extends HorizontalScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set on a move beyond the slop in either direction and reset on each down.
     */
    private boolean moved;

    public ClickableHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ClickableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop from ViewConfiguration, already scaled for screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 24 px, a finger drifting 30 px sideways counts as a drag and
                // gives no click.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // performClick returns false when this view has no click listener, which is when
                // the tap goes to the parent instead.
                if (!moved && !performClick() && getParent() instanceof android.view.View) {
                    ((android.view.View) getParent()).performClick();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
