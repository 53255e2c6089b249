// Stand-in for ConsecutiveScroller 4.x API (com.donkingliang.consecutivescroller, not served here): a
// ViewPager for ConsecutiveScrollerLayout. The layout gives it the room under the sticky child above
// it, and scrolls the scrolling view of its current page as one of its own children.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ConsecutiveViewPager extends ViewPager {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page now shown: the one whose left edge is nearest the pager's scroll. */
    View getCurrentPage() {
        View current = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || ((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            int distance = Math.abs(child.getLeft() - getPaddingLeft() - getScrollX());
            if (distance < best) {
                best = distance;
                current = child;
            }
        }
        return current;
    }
}
