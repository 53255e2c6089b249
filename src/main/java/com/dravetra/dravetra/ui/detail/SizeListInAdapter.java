/*
 * Lays out a size chart row by row: each item is a list of cell strings shown horizontally by a
 * nested ChildSizeInAdapter. setBold controls styling of the first row and of cells in every row,
 * and backgrounds alternate with position.
 */
package com.dravetra.dravetra.ui.detail;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;

import java.util.List;

public class SizeListInAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {
    /**
     * Read on each bind; need_bold applies only at position 0, and need_first goes to all rows.
     */
    private boolean need_bold = false;
    private boolean need_first = false;

    public SizeListInAdapter() {
        super(R.layout.item_size_list_in);
    }

    /**
     * Affects rows bound after the call, so set it before the data or refresh the list afterwards.
     */
    public void setBold(boolean need_bold, boolean need_first) {
        this.need_bold = need_bold;
        this.need_first = need_first;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        RecyclerView rv_size_in = helper.getView(R.id.item_size_list_in);
        rv_size_in.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The child adapter and layout manager are rebuilt on every bind, so nothing from an
        // earlier binding of a recycled row remains.
        ChildSizeInAdapter adapter = new ChildSizeInAdapter();
        if (helper.getAdapterPosition() == 0) {
            adapter.setBold(need_bold,need_first);
        }else {
            adapter.setBold(false,need_first);
        }
        rv_size_in.setAdapter(adapter);
        adapter.setNewData(item);
        rv_size_in.setNestedScrollingEnabled(false);
        // Position parity picks the background: position 4 is white and position 5 is grey.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.item_size_list_in, Color.WHITE);
        } else {
            helper.setBackgroundColor(R.id.item_size_list_in, mContext.getResources().getColor(R.color.colorebebeb));
        }
    }
}
