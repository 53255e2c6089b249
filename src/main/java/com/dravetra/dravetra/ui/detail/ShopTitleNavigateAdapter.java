/*
 * Shows a row of look titles as navigation tabs. A row is highlighted only when its position
 * equals selectedPosition and singleSelect is true. Taps call the listener first and then update
 * the selection. The adapter then redraws every row, so the old and new selected rows both
 * repaint.
 */
package com.dravetra.dravetra.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class ShopTitleNavigateAdapter extends RecyclerView.Adapter<ShopTitleNavigateAdapter.Holder> {

    private Context context;
    private List titles;
    /**
     * 选中标识
     */
    private int selectedPosition;
    /**
     * When set, the first bind that runs selects position 0 and then clears the flag.
     */
    private boolean needsInitialSelect;
    private boolean singleSelect;
    private ShopTitleNavigateAdapter.OnSelectClickListener selectListener;

    @Override
    public void onBindViewHolder(ShopTitleNavigateAdapter.Holder holder, int position) {
        ShopLookBean.ListBean titleBean = (ShopLookBean.ListBean) titles.get(position);
        // An empty title leaves the text view showing whatever it had before.
        if (!TextUtils.isEmpty(titleBean.getTitle())) {
            holder.tvIsSelected.setText(titleBean.getTitle());
        }
        if (needsInitialSelect) {
            // Runs once, during whichever row binds first. That row's highlight check below
            // already sees the new selection.
            select(0, true);
            needsInitialSelect = false;
        }
        // With singleSelect false, no row is highlighted, even at selectedPosition.
        if (getSelectedPosition() == position && isSingleSelect()) {
            holder.tvIsSelected.setTextColor(context.getColor(R.color.color1F1F1F));
            holder.vIsSelected.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsSelected.setTextColor(context.getColor(R.color.color999999));
            holder.vIsSelected.setVisibility(View.GONE);
        }

    }

    private void bindItemClick(final ShopTitleNavigateAdapter.Holder holder) {
        // Set once per holder at creation. The position is read when the tap happens, so it is
        // current even after items move.
        holder.itemView.setOnClickListener((View v) -> onItemClicked(holder, v));
    }

    private void onItemClicked(ShopTitleNavigateAdapter.Holder holder, View v) {
        if (selectListener != null) {
            // The listener runs before the selection changes, so getSelectedPosition still returns
            // the previous tab during the callback.
            selectListener.onSelect(holder.getBindingAdapterPosition());
        }
        // Both branches select the tapped row with singleSelect true. For example, with row 2
        // selected and row 4 tapped, the else branch runs, 2 != 4 gives true, and row 4 becomes
        // selected.
        if (!singleSelect || getSelectedPosition() == holder.getBindingAdapterPosition()) {
            select(holder.getBindingAdapterPosition(), true);
        } else {
            select(holder.getBindingAdapterPosition(), getSelectedPosition() != holder.getBindingAdapterPosition());
        }
        // A full refresh, because both the previous and the new selected rows need repainting.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    @Override
    public ShopTitleNavigateAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shop_look_navigate, parent, false);
        ShopTitleNavigateAdapter.Holder holder = new ShopTitleNavigateAdapter.Holder(itemView);
        bindItemClick(holder);
        return holder;
    }


    /**
     * Only stores the state. Callers outside onItemClicked must notify the adapter to see the
     * change.
     */
    public void select(int position, boolean isSelected) {
        selectedPosition = position;
        singleSelect = isSelected;
    }

    @Override
    public int getItemCount() {
        int count = titles == null ? 0 : titles.size();
        return count;
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_is_selected)
        FontTextView tvIsSelected;
        @BindView(R.id.view_is_selected)
        View vIsSelected;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnSelectClickListener {

        /**
         * 点击选中
         */
        void onSelect(int position);
    }
}
