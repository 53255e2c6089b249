/*
 * A scroller layout that answers whether it can scroll by comparing the position of the view with
 * id tv_collecion_title against the current scroll offset.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dravetra.dravetra.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class CouponConsecutiveScrollerLayout extends ConsecutiveScrollerLayout {
    public CouponConsecutiveScrollerLayout(Context context) {
        super(context);
    }

    public CouponConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        View collectionTitle = findViewById(R.id.tv_collecion_title);
        // With no such view, both directions report true. For direction < 0, the answer turns
        // false once the title's y is below the scroll offset, for example y 300 with scrollY 500.
        // For direction > 0, the answer is true only while the layout is scrolled away from offset
        // 0.
        if (direction < 0) {
            // 判断顶部是否还有更多数据
            return collectionTitle == null || !(collectionTitle.getY() < getScrollY());
        } else if (direction > 0) {
            // 判断底部是否还有更多数据
            return collectionTitle == null || getScrollY() != 0;
        } else {
            // Direction 0 keeps the base behavior.
            return super.canScrollVertically(direction);
        }
    }
}
