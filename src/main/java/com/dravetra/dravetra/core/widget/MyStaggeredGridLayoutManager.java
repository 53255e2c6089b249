/*
 * Staggered grid layout manager that reports each finished layout pass to one optional listener.
 * The listener is called after the superclass finishes, with the same RecyclerView.State.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public MyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only one listener is held. Setting another replaces it, and null stops the callbacks.
     */
    private OnLayoutCompletedListener layoutListener;

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // Base handling runs first, so the listener sees a completed layout.
        super.onLayoutCompleted(state);
        if (layoutListener != null) {
            layoutListener.onLayoutDone(state);
        }
    }

    public void setOnLayoutCompletedListener(OnLayoutCompletedListener listener) {
        this.layoutListener = listener;
    }

    public interface OnLayoutCompletedListener {
        void onLayoutDone(RecyclerView.State state);
    }
}
