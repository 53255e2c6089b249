/*
 * Shows each TagBean's value as a chip in the add-review tag layout. Styling matches the
 * second-tag adapter: one text and background colour pair for selected tags, another for the rest.
 * Both colours are reapplied on every bind so recycled rows do not keep stale styling. Clicks on
 * tag_txt are routed to the item-child listener.
 */
package com.dravetra.dravetra.ui.addreview;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.TagBean;

public class ProductAddReviewTagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    public ProductAddReviewTagAdapter() {
        super(R.layout.layout_item_product_add_review_tag);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagBean bean) {
        TextView tag_txt = holder.getView(R.id.tag_txt);
        if (bean.isSelect()) {
            tag_txt.setTextColor(Color.parseColor("#FFFFFF"));
            tag_txt.setBackgroundColor(Color.parseColor("#F5A503"));
        } else {
            tag_txt.setTextColor(Color.parseColor("#6F3F0E"));
            tag_txt.setBackgroundColor(Color.parseColor("#FFF5E0"));
        }
        tag_txt.setText(bean.getValue());

        holder.addOnClickListener(R.id.tag_txt);
    }
}
