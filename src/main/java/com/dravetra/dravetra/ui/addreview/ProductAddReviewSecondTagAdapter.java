/*
 * Shows each TagBean's value as a text chip in the second-tag item layout. Selected and unselected
 * tags each get their own fixed text and background colour pair. Both colours are set on every
 * bind, because recycled holders would otherwise keep the previous item's look. tag_txt is
 * registered so its clicks reach the adapter's item-child click listener.
 */
package com.dravetra.dravetra.ui.addreview;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.TagBean;

public class ProductAddReviewSecondTagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    public ProductAddReviewSecondTagAdapter() {
        super(R.layout.layout_item_product_review_second_tag);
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
