/*
 * A CoordinatorLayout that reports touch activity to optional listeners but never changes how
 * touches are handled. dispatchTouchEvent records where a press started. On each move it tells
 * OnActionListener whether the drag has gone farther sideways than up or down. It also tells that
 * listener, for every event, whether the event is a release. onInterceptTouchEvent only notifies
 * OnInterceptTouchListener and then lets the superclass decide. Either listener may be null, and
 * then its callbacks are skipped.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.jetbrains.annotations.NotNull;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    /**
     * Position of the last ACTION_DOWN in this view's coordinates. Move distances are measured
     * from here, so both stay 0 until the first down arrives.
     */
    private float downX = 0;
    private float downY = 0;

    private OnActionListener actionListener;
    private OnInterceptTouchListener interceptTouchListener;

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }

    public CustomCoordinatorLayout(@NonNull @NotNull Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every event. It passes true only when the raw action equals ACTION_UP, so downs
        // and moves are reported as false.
        if (actionListener != null) {
            actionListener.onTouchEnded(ev.getAction() ==  MotionEvent.ACTION_UP);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (actionListener != null) {
                    // Example: a down at (10,10) and a move to (40,20) give xDiff 30 and yDiff 10,
                    // so the drag is reported as horizontal. Equal distances are reported as not
                    // horizontal.
                    float xDiff = Math.abs(ev.getX() - downX);
                    float yDiff = Math.abs(ev.getY() - downY);
                    actionListener.onHorizontalSwipe(xDiff > yDiff ? true : false);
                }
                break;
        }
        // The superclass always handles the event afterwards, so the listeners only observe it and
        // cannot block children or behaviors.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchListener != null) {
            // Runs each time the parent asks whether to intercept. The returned value is still the
            // superclass decision.
            interceptTouchListener.onIntercept();
        }

        return super.onInterceptTouchEvent(ev);

    }


    public interface OnInterceptTouchListener {
        void onIntercept();
    }

    public interface OnActionListener {
        void onTouchEnded(boolean ended);

        void onHorizontalSwipe(boolean isHorizontal);
    }

}
