/*
 * A LinearLayout that drops the left, top and right system window insets and keeps only the bottom
 * one. It does this on both the older fitSystemWindows path and the WindowInsets path, so only the
 * bottom inset reaches the default inset handling.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class CommentLinearLayout extends LinearLayout {
    public CommentLinearLayout(Context context) {
        super(context);
    }

    public CommentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Changes the caller's Rect in place before passing it to the default handling. The bottom
        // value is left as it was.
        if (Build.VERSION.SDK_INT >= 19) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 19) {
            // WindowInsets is immutable, so replaceSystemWindowInsets returns a copy whose left,
            // top and right values are zero, while the bottom keeps its original value.
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
        } else {
            return insets;
        }
    }
}
