/*
 * An adapter that shows one image per gift card design, casting the entries of a raw List to
 * ProductDetailBean.CommodityBean. Each row is created with a click handler that reports the
 * design to an optional listener, marks the row selected and redraws all rows. Binding loads the
 * design icon and shows a sold-out mask when none of the design's skus is in stock. It draws a
 * black border on the selected row and a grey one on the others. Position 0 is selected on the
 * first bind, before any click.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

import java.util.List;

public class GiftCardDesignAdapter extends
        RecyclerView.Adapter<GiftCardDesignAdapter.MyHolder> {
    private Context context;
    private List items;
    private boolean selected;
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;
    /**
     * True until the first bind, which then selects position 0 once.
     */
    private boolean firstBind = true;
    /**
     * Shared across all binds. It holds whichever item was bound last, and the stock check and
     * image load below reuse it.
     */
    private ProductDetailBean.CommodityBean commodity;

    public GiftCardDesignAdapter(Context context, List items) {
        this.context = context;
        this.items = items;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder myHolder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_card_design, parent, false));
        attachClickListener(myHolder);
        return myHolder;
    }

    private void attachClickListener(MyHolder holder) {
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(holder, view);
        });

    }

    /**
     * Clicks on a holder at NO_POSITION are ignored. The listener runs before the selection is
     * updated.
     */
    private void onItemClicked(MyHolder holder, View view) {
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick((ProductDetailBean.CommodityBean) items.get(holder.getBindingAdapterPosition()), holder.getBindingAdapterPosition());
        }
        // Either branch selects the clicked position with the flag true. For example, with 1
        // selected and 3 clicked, the else branch passes 1 != 3, which is true.
        if (!selected || getSelectedPosition() == holder.getBindingAdapterPosition()) {
            setSelection(holder.getBindingAdapterPosition(), true);
        } else {
            setSelection(holder.getBindingAdapterPosition(), getSelectedPosition() != holder.getBindingAdapterPosition());
        }
        // notifyDataSetChanged redraws every row, so the black border moves from the old choice to
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (items.size() != 0 && items.get(position) != null) {
            commodity = (ProductDetailBean.CommodityBean) items.get(position);
        }
        // A design is shown as unavailable, with the icon and mask visible, only if none of its
        // skus has inventory. The loop stops at the first sku in stock. With no skus at all, the
        // loop never runs and the views stay hidden.
        holder.noIconView.setVisibility(View.GONE);
        holder.maskView.setVisibility(View.GONE);
        List<ProductDetailBean.SkuBean> skus = commodity.getSkus();
        for (int j = 0; j < skus.size(); j++) {
            if (skus.get(j).isHasInventory()) {//此design是否可以展示
                holder.noIconView.setVisibility(View.GONE);
                holder.maskView.setVisibility(View.GONE);
                break;
            } else {
                holder.noIconView.setVisibility(View.VISIBLE);
                holder.maskView.setVisibility(View.VISIBLE);
            }
        }
        // The icon is loaded whatever the stock state; only the visibility of the no-icon and mask
        // views depends on stock.
        ImageLoader.load(context, commodity.getIconPath(), holder.iconView);
        if (firstBind) {
            setSelection(0, true);
            firstBind = false;
        }
        // Unlike the amount adapter, this one always resets the border, giving every unselected
        // row the grey one.
        if (getSelectedPosition() == position && isSelected()) {
            holder.checkFrame.setBackground(context.getDrawable(R.drawable.shape_gift_card_border_black));
        } else {
            holder.checkFrame.setBackground(context.getDrawable(R.drawable.shape_gift_card_border_grey));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() == 0 ? 0 : items.size();
    }

    /**
     * Stores the selection without notifying RecyclerView, so the redraw has to come from the
     * caller.
     */
    public void setSelection(int position, boolean isSelected) {
        selectedPosition = position;
        selected = isSelected;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        ImageView noIconView;
        View maskView;
        FrameLayout checkFrame;


        public MyHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_pic_option);
            noIconView = itemView.findViewById(R.id.iv_pic_no);
            maskView = itemView.findViewById(R.id.v_masked);
            checkFrame = itemView.findViewById(R.id.fl_check);
        }
    }

    interface OnItemClickListener {
        void onItemClick(ProductDetailBean.CommodityBean bean, int position);
    }

}
