/*
 * Binds each guide attribute to an item_pdp_guide row, showing the key followed by a colon and
 * showing the value text only when it is non-empty.
 */
package com.dravetra.dravetra.ui.detail;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;

public class GuideTagAdapter extends BaseQuickAdapter<ProductGuideAttributeBean, BaseViewHolder> {
    private String guideTitle;

    @Override
    protected void convert(BaseViewHolder helper, ProductGuideAttributeBean item) {
        helper.setText(R.id.guideName, item.getKey() + ":");
        // Views are recycled, so both branches set visibility; an empty value hides the value
        // view, and a non-empty one shows it again in case an earlier item had hidden it.
        if (TextUtils.isEmpty(item.getValue())) {
            helper.setVisible(R.id.guideValue, false);
        } else {
            helper.setVisible(R.id.guideValue, true);
            helper.setText(R.id.guideValue, item.getValue());
        }
    }

    public GuideTagAdapter(String guideTitle) {
        super(R.layout.item_pdp_guide);
        this.guideTitle = guideTitle;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
