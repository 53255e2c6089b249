/*
 * AppBarLayout behavior that changes nested fling handling. Each nested pre-scroll records whether
 * its dy was positive. onNestedFling then reads that flag to force the fling velocity's sign to
 * match the last scroll direction. When the target is a RecyclerView and the corrected velocity is
 * negative, it also sets consumed from the adapter position of the first child before delegating.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingBehavior extends AppBarLayout.Behavior{
    /**
     * True when the most recent nested pre-scroll had dy > 0. It starts false, so a fling before
     * any pre-scroll is treated as not scrolling down.
     */
    private boolean scrollingDown;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout,
                                 @NonNull AppBarLayout child,
                                 @NonNull View target, float velocityX,
                                 float velocityY, boolean consumed) {
        //处理向上滑和dy > 0向下滑不一致
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            velocityY = velocityY * -1;
        }

        // Checked after the sign correction, so it depends on the last scroll direction as well as
        // the raw velocity.
        if (target instanceof RecyclerView && velocityY < 0) {
            //第一个子项的位置大于3时consumed为true，否则为false
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Example: a first child at adapter position 5 gives consumed true, and position 3
            // gives false. This overrides the value passed in.
            consumed = childAdapterPosition > 3;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    /**
     * 始终以ViewCompat.TYPE_NON_TOUCH交给父类处理
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, ViewCompat.TYPE_NON_TOUCH);
        // Recorded after the super call. A dy of 0 counts as not scrolling down.
        scrollingDown = dy > 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // This overload without a type gets the same direction tracking, so both entry points keep
        // the flag current.
        scrollingDown = dy > 0;
    }
}
