/*
 * Binds each ReviewAttributeBean to one row of the review attribute layout, with getAttribute as
 * the label and getSize as its value.
 */
package com.dravetra.dravetra.ui.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ReviewAttributeBean;

public class ProductReviewAttributeAdapter extends BaseQuickAdapter<ReviewAttributeBean, BaseViewHolder> {

    public ProductReviewAttributeAdapter() {
        super(R.layout.layout_item_product_review_attribute);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewAttributeBean item) {
        helper.setText(R.id.attributName, item.getAttribute());
        helper.setText(R.id.attributValue, item.getSize());
    }
}
