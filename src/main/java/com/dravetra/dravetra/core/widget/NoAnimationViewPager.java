/*
 * ViewPager that switches pages instantly when a programmatic move skips more than one page, and
 * animates moves to an adjacent page. Touch swiping is the unchanged ViewPager behaviour.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(@NonNull @NotNull Context context) {
        super(context);
    }

    // Jumps of more than one page switch without animation
    @Override
    public void setCurrentItem(int item) {
        // For example, from page 2, item 5 (difference 3) is instant, while item 3 or 1 animates.
        if (Math.abs(getCurrentItem() - item) > 1) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }

    public NoAnimationViewPager(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
