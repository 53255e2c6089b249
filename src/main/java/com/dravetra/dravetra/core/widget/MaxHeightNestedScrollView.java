/*
 * Caps the height given to the scroll view at maxHeight whenever the parent does not fix the
 * height exactly.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that grows with its content up to a maximum height (px), then scrolls.
 * 0 means no limit.
 */
public class MaxHeightNestedScrollView extends NestedScrollView {

    private int maxHeight;

    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An EXACTLY spec is left untouched, so a fixed height ignores maxHeight.
        if (maxHeight > 0 && heightMode != MeasureSpec.EXACTLY) {
            // AT_MOST takes the smaller bound and UNSPECIFIED takes maxHeight: with maxHeight 400,
            // a parent limit of 300 gives AT_MOST 300, and no limit gives AT_MOST 400.
            int limit = heightMode == MeasureSpec.AT_MOST
                    ? Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec)) : maxHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
