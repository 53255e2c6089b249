/*
 * Shows each size-guide attribute as "key:" followed by its value, and hides the value view when
 * the value is empty.
 */
package com.dravetra.dravetra.ui.checkout;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;

public class CheckoutSizeGuideAdapter extends BaseQuickAdapter<ProductGuideAttributeBean, BaseViewHolder> {
    public CheckoutSizeGuideAdapter() {
        super(R.layout.item_checkout_size_guide);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductGuideAttributeBean item) {
        holder.setText(R.id.guideName, item.getKey()+":");
        // Visibility is set in both branches so that a recycled row's earlier value does not show
        // in an empty one.
        if (TextUtils.isEmpty(item.getValue())) {
            holder.setVisible(R.id.guideValue, false);
        } else {
            holder.setVisible(R.id.guideValue, true);
            holder.setText(R.id.guideValue, item.getValue());
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
