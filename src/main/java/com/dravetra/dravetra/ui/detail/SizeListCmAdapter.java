/*
 * Builds a size table in which each item is one row of cell strings, shown as a nested horizontal
 * list through its own ChildSizeInAdapter. The row at position 0 can be styled through setBold,
 * and row backgrounds alternate by position.
 */
package com.dravetra.dravetra.ui.detail;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;

import java.util.List;

public class SizeListCmAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {
    /**
     * Set by setBold and read on each bind: need_bold reaches only the row at position 0, while
     * need_first is passed to every row.
     */
    private boolean need_bold = false;
    private boolean need_first = false;

    public SizeListCmAdapter() {
        super(R.layout.item_size_list_in);
    }

    /**
     * Call before the data is set, or refresh afterwards; rows already bound keep their earlier
     * styling.
     */
    public void setBold(boolean need_bold, boolean need_first) {
        this.need_bold = need_bold;
        this.need_first = need_first;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        RecyclerView rv_size_in = helper.getView(R.id.item_size_list_in);
        rv_size_in.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new layout manager and child adapter are made on every bind, so no child state carries
        // over when a row is recycled.
        ChildSizeInAdapter adapter = new ChildSizeInAdapter();
        if (helper.getAdapterPosition() == 0) {
            adapter.setBold(need_bold,need_first);
        }else {
            adapter.setBold(false,need_first);
        }
        rv_size_in.setAdapter(adapter);
        adapter.setNewData(item);
        rv_size_in.setNestedScrollingEnabled(false);
        // Even positions get white and odd ones the grey color, so rows 0 and 2 are white and row
        // 1 is grey.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.item_size_list_in, Color.WHITE);
        } else {
            helper.setBackgroundColor(R.id.item_size_list_in, mContext.getResources().getColor(R.color.colorebebeb));
        }
    }
}
