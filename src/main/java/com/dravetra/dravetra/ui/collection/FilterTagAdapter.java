/*
 * Binds filter tag chips: each row shows the tag name, and its background is a drawable when the
 * tag is checked and a flat color otherwise. Taps on the name are registered as child clicks, so
 * they reach the adapter's item-child click listener rather than the row click listener.
 */
package com.dravetra.dravetra.ui.collection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;

public class FilterTagAdapter extends BaseQuickAdapter<CollectionDetailResponse.FilterTagsBean,BaseViewHolder> {
    public FilterTagAdapter() {
        super(R.layout.item_filter_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDetailResponse.FilterTagsBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // Layout position 0 is the first row, so view_1 is gone only there and shown on every
        // later row.
        if (helper.getLayoutPosition()==0){
            helper.setGone(R.id.view_1,true);
        } else {
            helper.setGone(R.id.view_1,false);
        }
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.tv_name,R.drawable.shape_filter_tag);
        } else {
            helper.setBackgroundColor(R.id.tv_name,mContext.getResources().getColor(R.color.colorF7F7F7));
        }
        helper.addOnClickListener(R.id.tv_name);
    }
}
