/*
 * An adapter that shows one text row per gift card amount, casting the entries of a raw List to
 * ProductDetailBean.SkuBean. onCreateViewHolder inflates each row and attaches a click handler.
 * The handler reports the sku to an optional listener, records the row as the selected position
 * and redraws every row with notifyDataSetChanged. onBindViewHolder styles each row by stock and
 * by the shared selection state. On the very first bind it preselects position 0, so the first row
 * starts highlighted before any click.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class GiftCardAmountAdapter extends
        RecyclerView.Adapter<GiftCardAmountAdapter.MyHolder> {
    /**
     * True until the first onBindViewHolder call, which uses it to select position 0 once.
     */
    private  boolean firstBind = true;
    private Context context;
    /**
     * A raw list kept by reference. Its entries are cast to SkuBean on bind and on click.
     */
    private List items;
    private boolean selected;
    private int selectedPosition;

    private OnItemClickListener onItemClickListener;

    public GiftCardAmountAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder myHolder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_card_amount, parent, false));
        attachClickListener(myHolder);
        return myHolder;
    }

    private void attachClickListener(MyHolder holder) {
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(holder, view);
        });

    }

    /**
     * Positions come from getBindingAdapterPosition. NO_POSITION means the holder is not bound to
     * a current item, so the click is ignored. The listener is called before the selection
     * changes.
     */
    private void onItemClicked(MyHolder holder, View view) {
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick((ProductDetailBean.SkuBean) items.get(holder.getBindingAdapterPosition()), holder.getBindingAdapterPosition());
        }
        // Both branches select the clicked position with the flag true. For example, with row 2
        // selected and row 4 clicked, the else branch passes 2 != 4, which is true.
        if (!selected || getSelectedPosition() == holder.getBindingAdapterPosition()) {
            setSelection(holder.getBindingAdapterPosition(), true);
        } else {
            setSelection(holder.getBindingAdapterPosition(), getSelectedPosition() != holder.getBindingAdapterPosition());
        }
        // Redraws all rows, so the previously selected row loses its black border and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ProductDetailBean.SkuBean bean = null;
        if (items.size() != 0 && items.get(position) != null) {
            bean = (ProductDetailBean.SkuBean) items.get(position);
        }
        if (!TextUtils.isEmpty(bean.getStandardSize())) {
            holder.priceView.setText(bean.getStandardSize());
        }
        if (!bean.isHasInventory()) {//没有库存，表示售罄
            holder.priceView.setBackground(context.getDrawable(R.drawable.shape_border_grey_input_close));
            holder.priceView.setTextColor(context.getColor(R.color.color999999));
        }else {
            holder.priceView.setBackground(context.getDrawable(R.drawable.shape_border_grey_input));
            holder.priceView.setTextColor(context.getColor(R.color.color1F1F1F));
        }
        if (firstBind){
            setSelection(0, true);
            firstBind = false;
        }
        // A selected row gets the black border even when sold out, but it keeps the grey text set
        // above. An unselected sold-out row keeps the closed background set earlier, because the
        // else-if only resets rows that are in stock.
        if (getSelectedPosition() == position && isSelected()) {
            holder.priceView.setBackground(context.getDrawable(R.drawable.shape_gift_card_border_black));
        } else if (bean.isHasInventory()) {
            holder.priceView.setBackground(context.getDrawable(R.drawable.shape_border_grey_input));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() == 0 ? 0 : items.size();
    }

    /**
     * Stores the position and flag without notifying RecyclerView, so callers must trigger a
     * redraw themselves, as onItemClicked does.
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
        FontTextView priceView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.tv_price_option);
        }
    }

    interface OnItemClickListener {
        void onItemClick(ProductDetailBean.SkuBean bean, int position);
    }
}
