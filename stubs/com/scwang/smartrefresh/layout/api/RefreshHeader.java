// Stand-in for SmartRefreshLayout 1.x API (com.scwang.smartrefresh.layout, not served here): a header
// view that SmartRefreshLayout shows above its content and tells of the pull and its states.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    /** The view shown above the content. */
    @NonNull
    View getView();

    /**
     * While the header is pulled out or goes back: percent is offset / height (1 at the refresh
     * point), offset the pixels shown.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The refresh has ended; returns how many milliseconds the layout waits before closing. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
