/*
 * Binds each ReviewAttributeBean to an item_pdp_review_attribute row, showing the attribute name
 * with a trailing colon beside its size value.
 */
package com.dravetra.dravetra.ui.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ReviewAttributeBean;

public class ProductDetailReviewAttributeAdapter extends BaseQuickAdapter<ReviewAttributeBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ReviewAttributeBean item) {
        // The colon is appended here, so a null attribute shows as "null:".
        helper.setText(R.id.attributName, item.getAttribute() + ":");
        helper.setText(R.id.attributValue, item.getSize());
    }

    public ProductDetailReviewAttributeAdapter() {
        super(R.layout.item_pdp_review_attribute);
    }
}
