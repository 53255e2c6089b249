package com.dravetra.dravetra.core.widget;

import com.dravetra.dravetra.R;

/**
 * Load-more cell for sideways BaseQuickAdapter lists: a spinner while loading, "Tap to retry"
 * after a failure; at the end the cell goes away (it has no end view).
 */
public class LoadMoreHorView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.core_load_more_hor_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.core_load_more_hor_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.core_load_more_hor_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
