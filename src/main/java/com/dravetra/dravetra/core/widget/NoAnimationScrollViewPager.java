/*
 * ViewPager with swiping turned off by default and a choice of animation by jump size. A
 * programmatic move of more than one page switches instantly, and a move to a neighbour keeps the
 * normal animation. setScrollble controls whether touch swipes are intercepted and handled at all.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

public class NoAnimationScrollViewPager extends ViewPager {

    public NoAnimationScrollViewPager(@NonNull @NotNull Context context) {
        super(context);
    }

    // Jumps of more than one page switch without animation
    @Override
    public void setCurrentItem(int item) {
        // For example, from page 0, item 3 differs by 3 and jumps without animation, while item 1
        // animates.
        if (Math.abs(getCurrentItem() - item) > 1) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }

    public NoAnimationScrollViewPager(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * Starts false, so swiping is off until setScrollble(true).
     */
    private boolean scrollable = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (!scrollable) {
            // Never intercepting lets child views receive every touch.
            return false;
        } else {
            return super.onInterceptTouchEvent(arg0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if (!scrollable) {
            // Touches reaching the pager are consumed but do not move pages.
            return true;
        } else {
            return super.onTouchEvent(arg0);
        }
    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }

}
