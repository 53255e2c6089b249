/*
 * Puts each result string into the cityName view and registers the rela view for child clicks. The
 * address activity answers those clicks by returning that string as its result.
 */
package com.dravetra.dravetra.ui.addreview;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;

public class SearchResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.layout_item_product_add_review_search_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {
        TextView cityName = holder.getView(R.id.cityName);

        cityName.setText(bean);
        holder.addOnClickListener(R.id.rela);
    }
}
