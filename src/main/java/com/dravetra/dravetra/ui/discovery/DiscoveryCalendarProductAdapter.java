/*
 * Adapter for discovery product list entries built on BaseQuickAdapter; it passes layout id 0 to
 * the base class and its convert leaves every row as inflated.
 */
package com.dravetra.dravetra.ui.discovery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;

public class DiscoveryCalendarProductAdapter extends BaseQuickAdapter<DiscoveryResponse.ProductListBean, BaseViewHolder> {

    public interface OnItemImageClick {
    }

    /**
     * Protected, so only subclasses or classes in this package can create the adapter.
     */
    protected DiscoveryCalendarProductAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryResponse.ProductListBean item) {

    }
}
