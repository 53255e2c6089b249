/*
 * Lays out one tab title per home-module element with equal widths across the screen, marking the
 * selected tab with a divider view and passing taps to OnItemClickListener. setSelectedPosition
 * and setDividerVisible only store state that onBindViewHolder reads, so their effect appears once
 * items are rebound.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class HomeMarketBViewTitleAdapter extends RecyclerView.Adapter<HomeMarketBViewTitleAdapter.Holder> {

    private Context context;
    private List<HomeModuleBean.ElementListBean> titles;
    private OnItemClickListener itemClickListener;
    /**
     * Lets the owner hide the selected-tab divider for every tab without changing the selection.
     */
    private boolean dividerVisible = true;
    private int selectedPosition;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    public HomeMarketBViewTitleAdapter(Context context, List<HomeModuleBean.ElementListBean> titles) {
        this.context = context;
        this.titles = titles;
        // The first title starts out selected.
        selectedPosition = 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_market_b_view_title, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The item's parent is expected to be a FrameLayout, otherwise this cast fails.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.llTitle.getLayoutParams();
        // Integer division splits the screen evenly, e.g. 1080 px and 3 titles give 360 px each;
        // any remainder is dropped.
        params.width = DensityUtil.getScreenWidth(context) / titles.size();
        // A single tab never shows the divider, whatever the selection or dividerVisible.
        if (titles.size() == 1) {
            holder.viewDivide.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the divider's space on unselected tabs, so all titles keep the same
            // height.
            if (position == selectedPosition && dividerVisible) {
                holder.viewDivide.setVisibility(View.VISIBLE);
            } else {
                holder.viewDivide.setVisibility(View.INVISIBLE);
            }
        }
        HomeViewHelper.applyTitleStyle(holder.tvTitle);
        holder.tvTitle.setText(titles.get(position).getName());
        // The lambda captures the position of this bind, which is passed to the listener on tap.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_title)
        LinearLayout llTitle;

        @BindView(R.id.tv_title)
        FontTextView tvTitle;

        @BindView(R.id.view_divide)
        View viewDivide;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
