/*
 * Lists guide attributes as a "key:" label with an optional value beside it, one row per
 * ProductGuideAttributeBean.
 */
package com.dravetra.dravetra.ui.pdp;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;

public class ProductGuideTagAdapter extends BaseQuickAdapter<ProductGuideAttributeBean, BaseViewHolder> {

    public ProductGuideTagAdapter() {
        super(R.layout.item_pdp_guide_new);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductGuideAttributeBean item) {

        // The colon is appended even when the value is hidden, so a key without a value still
        // reads as "Fit:".
        helper.setText(R.id.guideName, item.getKey() + ":");

        // Null or empty values hide the value view. The else branch must show it again, because a
        // recycled row may carry the hidden state from an earlier item.
        if (TextUtils.isEmpty(item.getValue())) {
            helper.setVisible(R.id.guideValue, false);
        } else {
            helper.setVisible(R.id.guideValue, true);
            helper.setText(R.id.guideValue, item.getValue());
        }

    }

}
