/*
 * Adapts SmartRefreshLayout for React Native. Once a gesture moves sideways past the touch slop,
 * the layout stops intercepting it, so horizontal scrollers inside keep working. When the layout
 * does take a gesture, it reports this through NativeGestureUtil so React Native's own touch
 * handling is cancelled.
 */
package com.dravetra.dravetra.core.rnpackage.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.facebook.react.uimanager.events.NativeGestureUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReactSmartRefreshLayout extends SmartRefreshLayout {
    private boolean layoutDone = false;
    private boolean stateFlag = false;
    private float initialOffset = 0;
    private float downX;
    private boolean horizontalIntercepted;
    /**
     * The distance in pixels a pointer must move before it counts as a drag.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public ReactSmartRefreshLayout(Context context) {
        super(context);
    }

    private boolean shouldHandleTouch(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // record the starting x position and reset gesture intercept status
                downX = ev.getX();
                horizontalIntercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // once the horizontal scrolling threshold is reached, the rest of the gesture is no longer intercepted by the refresh layout
                final float deltaX = Math.abs(ev.getX() - downX);
                if (horizontalIntercepted || deltaX > touchSlop) {
                    horizontalIntercepted = true;
                    return false;
                }
                break;
        }
        return true;
    }

    public ReactSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReactSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!shouldHandleTouch(ev)) {
            return false;
        }
        if (super.onInterceptTouchEvent(ev)) {
            NativeGestureUtil.notifyNativeGestureStarted(this, ev);
            return true;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!layoutDone) {
            layoutDone = true;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(b);
        }
    }
}
