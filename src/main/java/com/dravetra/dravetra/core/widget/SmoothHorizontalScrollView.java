/*
 * Horizontal scroll view that cuts every fling to a quarter of its speed. On each scroll
 * computation it also moves to the position of its own Scroller while that scroller is still
 * animating.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class SmoothHorizontalScrollView extends HorizontalScrollView {
    private Scroller scroller;

    public SmoothHorizontalScrollView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public SmoothHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public SmoothHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true until the scroller's animation ends. postInvalidate then
        // schedules another draw, which calls computeScroll again, so the movement goes on frame
        // by frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void fling(int velocityX) {
        // A fling of 4000 px/s reaches the base class as 1000 px/s, so the content travels a
        // shorter distance.
        super.fling(velocityX / 4);
    }
}
