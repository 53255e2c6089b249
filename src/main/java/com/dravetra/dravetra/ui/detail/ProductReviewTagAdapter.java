/*
 * Shows each review tag string as the text of one row from the review tag layout.
 */
package com.dravetra.dravetra.ui.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;

public class ProductReviewTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductReviewTagAdapter() {
        super(R.layout.layout_item_product_review_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tag_txt, item);
    }
}
