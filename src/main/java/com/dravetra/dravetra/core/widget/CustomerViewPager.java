/*
 * A ViewPager that ignores touch for paging. onTouchEvent always returns false, so swipes never
 * turn pages, and touches not consumed by children are passed up to the parent. While
 * needIntercept is true, its children receive no touches either.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomerViewPager extends ViewPager {

    private boolean needIntercept = true;

    public CustomerViewPager(Context context) {
        super(context);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return needIntercept;
    }

    /**
     * Returning false means the touch is not consumed by the pager, so the gesture is passed up to
     * the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

}
