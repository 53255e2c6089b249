/*
 * Shows a list of image sources as rows of item_discovery_calendar_product_pic, loading each
 * string into that row's iv_product view.
 */
package com.dravetra.dravetra.ui.discovery;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class DiscoveryCalendarProductPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DiscoveryCalendarProductPicAdapter() {
        super(R.layout.item_discovery_calendar_product_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        // mContext is the context BaseQuickAdapter keeps; the item string goes straight to
        // ImageLoader as the image source.
        ImageLoader.load(mContext, item, ivProduct);
    }
}
