/*
 * Routes every one-argument page change through the two-argument form with smooth scroll off, so
 * the page jumps directly. Calls that pass true to the two-argument form themselves still animate.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

/**
 * ConsecutiveViewPager that switches pages without the slide animation.
 */
public class NoAnimationConsecutiveViewPager extends ConsecutiveViewPager {

    public NoAnimationConsecutiveViewPager(Context context) {
        super(context);
    }

    public NoAnimationConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
