/*
 * Lists hot search words and marks the first three rows with a hot icon.
 */
package com.dravetra.dravetra.ui.searchresult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HotSearchResponse;

public class SearchResultHotListAdapter extends BaseQuickAdapter<HotSearchResponse.SearchBean, BaseViewHolder> {

    public SearchResultHotListAdapter() {
        super(R.layout.item_search_result_hot_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchResponse.SearchBean item) {
        // Rows at positions 0 to 2 show iv_hot. Every other row explicitly removes it, so a
        // recycled row does not keep the icon.
        if (helper.getAbsoluteAdapterPosition() == 0 || helper.getAbsoluteAdapterPosition() == 1 || helper.getAbsoluteAdapterPosition() == 2) {
            helper.setGone(R.id.iv_hot, true);
        } else {
            helper.setGone(R.id.iv_hot, false);
        }
        helper.setText(R.id.tv_name, item.getHotWord());
    }
}
