/*
 * Shows each SearchHistory as one row with its name in the text view. It registers the row's
 * delete image as a child-click target, so the activity's child-click listener receives taps on
 * that image.
 */
package com.dravetra.dravetra.ui.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory;

public class SearchHistoryListAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    SearchHistoryListAdapter() {
        super(R.layout.layout_item_search_history_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        helper.setText(R.id.item_search_history_tv, item.getSearchName());
        helper.addOnClickListener(R.id.item_search_history_del_img);
    }
}
