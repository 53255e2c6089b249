/*
 * Shows a list of image URL strings as checkout thumbnails, reports taps on each image, and places
 * dividers only between rows.
 */
package com.dravetra.dravetra.ui.checkout;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class CheckoutImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CheckoutImageAdapter() {
        super(R.layout.item_checkout_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.loadWithWidth(mContext, item, 540,
                (ImageView) helper.getView(R.id.iv_product));
        helper.addOnClickListener(R.id.iv_product);

        // Position 0 hides its divider, so no divider appears above the first image.
        helper.setGone(R.id.view_divide1, helper.getLayoutPosition() == 0);
    }
}
