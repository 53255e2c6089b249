package com.dravetra.dravetra.core.widget;

import com.dravetra.dravetra.R;

/**
 * The app's load-more row for BaseQuickAdapter lists: a spinner while loading, "Tap to retry"
 * after a failure, "No more" at the end.
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.core_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.core_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.core_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.core_load_more_end;
    }
}
