/*
 * ViewPager whose swipe paging can be switched off at runtime with setScrollble. It is on by
 * default. When off, touches go to the children and the pager ignores drags.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts true, so the pager swipes like a normal ViewPager until disabled.
     */
    private boolean scrollable = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (scrollable) {
            return super.onInterceptTouchEvent(arg0);
        } else {
            // Not intercepting leaves the whole gesture to the child views.
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if (scrollable) {
            return super.onTouchEvent(arg0);
        } else {
            // Consumes touches that reach the pager, without changing page.
            return true;
        }

    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }

}
