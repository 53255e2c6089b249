/*
 * Shows review filter groups as expandable rows, each with a title, an up or down arrow and a
 * nested flex-wrapped option list. The option list is visible only while the group's isShow flag
 * is set and it has options. Taps on an option's ll_content go to the listener from
 * setFilterItemClickListener with the group position, the option position and the option adapter.
 * Taps on ll_type are registered as child clicks for this adapter's OnItemChildClickListener.
 */
package com.dravetra.dravetra.ui.review;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ReviewFilterBean;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class ReviewFilterAdapter extends BaseQuickAdapter<ReviewFilterBean.ListBean, BaseViewHolder> {

    private ReviewFilterAdapter.OnItemClickListener itemClickListener;

    public ReviewFilterAdapter() {
        super(R.layout.item_collection_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReviewFilterBean.ListBean item) {
        holder.setGone(R.id.ll_price, false);
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setGone(R.id.ll_price, false);
        if (item.isShow()) {
            holder.setImageResource(R.id.iv_arrow, R.drawable.icon_collection_filter_top);
            // setVisible(true) makes the list VISIBLE; an open group with null or no options hides
            // it as GONE instead.
            if (item.getOptions() != null && item.getOptions().size() != 0) {
                holder.setVisible(R.id.rv_item, true);
            } else {
                holder.setGone(R.id.rv_item, false);
            }
        } else {
            holder.setImageResource(R.id.iv_arrow, R.drawable.icon_collection_filter_down);
            holder.setGone(R.id.rv_item, false);
        }
        
        // A new layout manager and ReviewFilterItemAdapter are built on every bind, so what the
        // option list shows comes only from item.getOptions().
        FlexboxLayoutManager layoutManager = new MyFlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);//插入的即为排列的前列方向ROW,ROW_REVERSE,COLUMN,COLUMN_REVERSE;
        layoutManager.setFlexWrap(FlexWrap.WRAP);// 是否主轴进行换行
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//定义了子项在flex容器的主轴上的对齐方式
        RecyclerView recyclerView = ((RecyclerView)holder.getView(R.id.rv_item));
        recyclerView.setLayoutManager(layoutManager);
        ReviewFilterItemAdapter itemAdapter = new ReviewFilterItemAdapter();
        itemAdapter.setNewData(item.getOptions());
        recyclerView.setAdapter(itemAdapter);
        // The listener is looked up at tap time, so it may be set after binding; with none set,
        // taps are dropped. Only child clicks whose view id is ll_content reach it.
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (itemClickListener == null) {
                return;
            }
            ReviewFilterBean.OptionBean model = (ReviewFilterBean.OptionBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_content:
                    // getAbsoluteAdapterPosition gives the group's position at tap time rather
                    // than at bind time.
                    itemClickListener.onOptionClick(model,holder.getAbsoluteAdapterPosition(), position,itemAdapter);
                    break;
            }
        });

        holder.addOnClickListener(R.id.ll_type);
    }

    public void setFilterItemClickListener(ReviewFilterAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onOptionClick(ReviewFilterBean.OptionBean model, int pos, int subPos, ReviewFilterItemAdapter itemAdapter);
    }
}
