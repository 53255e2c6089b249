package com.dravetra.dravetra.core.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view animations for fold-out sections: turning an arrow and growing or shrinking a view's
 * height.
 */
public class AnimatorManagerUtil {

    private static final long DURATION = 300;

    /** Turns the view from 0 to angle degrees (open) or from angle back to 0 (close). */
    public static void rotate(View view, boolean open, float angle) {
        view.animate().rotation(open ? angle : 0f).setDuration(DURATION).start();
    }

    public static void rotateView(View view, boolean open, float angle) {
        rotate(view, open, angle);
    }

    /** Shows the view and grows it from 0 to its wrap-content height. */
    public static void expand(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            view.getLayoutParams().height = value == target ? ViewGroup.LayoutParams.WRAP_CONTENT : value;
            view.requestLayout();
        });
        animator.start();
    }

    /** Shrinks the view to 0 height, then hides it (GONE) and restores wrap-content. */
    public static void collapse(final View view) {
        final int start = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(start, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            if (value == 0) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = value;
            }
            view.requestLayout();
        });
        animator.start();
    }
}
