/*
 * Sticky nested scroll view that forwards every scroll change to one optional listener. The
 * listener gets the same new and old left and top offsets the framework passes to onScrollChanged.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

public class MyStickyNestScrollView extends StickyNestedScrollView {

    public MyStickyNestScrollView(Context context) {
        super(context);
    }

    public MyStickyNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStickyNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Single listener slot. A later setter call replaces it, and null disables forwarding.
     */
    private OnMyScrollChangeListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Superclass handling, including the sticky behaviour, runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnMyScrollChangeListener(OnMyScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface OnMyScrollChangeListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
