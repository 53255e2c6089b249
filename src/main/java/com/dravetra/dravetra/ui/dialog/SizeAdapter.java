/*
 * Displays a product's sizes as selectable chips, marks sizes that are out of stock, and reports
 * each selection to a listener. Selection is held as selectedPosition plus the singleSelect flag,
 * and a chip is highlighted only when both apply to it. The first binds may auto-select once,
 * through autoSelectPending: the size whose label equals selectedSize, or position 0 when no size
 * was given. A click updates the state, calls the listener and redraws every row. The listener
 * must be set before the first bind, because the auto-select path calls it without a null check.
 */
package com.dravetra.dravetra.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.Holder> {

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_size)
        RelativeLayout rlSize;
        @BindView(R.id.tv_size)
        FontTextView tvSize;
        @BindView(R.id.iv_short_size_grey)
        ImageView ivShortGrey;
        @BindView(R.id.iv_short_size_black)
        ImageView ivShortBlack;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<ShopLookBean.SizeListBean> sizes;
    private Context context;
    private OnSelectClickListener onSelectClickListener;
    /**
     * Starts at 0 with singleSelect false, so no chip is highlighted until something selects one.
     */
    private int selectedPosition;
    private boolean singleSelect;
    private String selectedSize;
    private boolean autoSelectPending = true;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShopLookBean.SizeListBean bean = sizes.get(position);
        // A size counts as short when it has no inventory or its status is 0.
        boolean isShort = (!bean.isHasInventory() || bean.getStatus() == 0);
        holder.ivShortGrey.setVisibility(isShort ? View.VISIBLE : View.GONE);

        // The local size wins when it is non-empty, and this shown label is what gets compared
        // with selectedSize.
        String realValue;
        if (TextUtils.isEmpty(bean.getLocalSize())) {
            holder.tvSize.setText(bean.getSize());
            realValue = bean.getSize();
        } else {
            holder.tvSize.setText(bean.getLocalSize());
            realValue = bean.getLocalSize();
        }
        // Auto-select fires only when the row with the matching label is bound, which can be later
        // if it starts off screen; a selectedSize that matches no row selects nothing.
        if(TextUtils.equals(selectedSize, realValue) && autoSelectPending) {
            setSelectedPosition(position, true);
            onSelectClickListener.onSelect(position, true, isShort);
            autoSelectPending = false;
        }

        // With no preset size, position 0 is selected on the first bind, but the isShort passed
        // along is that of the row being bound. This runs before the highlight check, so the bound
        // row draws correctly without a notify.
        if (autoSelectPending && TextUtils.isEmpty(selectedSize)) {
            setSelectedPosition(0, true);
            onSelectClickListener.onSelect(0, true, isShort);
            autoSelectPending = false;
        }

        // When singleSelect is false after a deselect, no chip is highlighted even though
        // selectedPosition keeps the last index.
        if (getSelectedPosition() == position && isSingleSelect()) {
            holder.rlSize.setBackground(context.getDrawable(R.drawable.shape_gift_card_border_black));
            if (isShort)
                holder.ivShortBlack.setVisibility(View.VISIBLE);
            else
                holder.ivShortBlack.setVisibility(View.GONE);
            holder.ivShortGrey.setVisibility(View.GONE);
        } else {
            holder.rlSize.setBackground(context.getDrawable(R.drawable.shape_gift_card_border_grey));
            if (isShort) {
                holder.ivShortBlack.setVisibility(View.GONE);
                holder.ivShortGrey.setVisibility(View.VISIBLE);
            } else {
                holder.ivShortBlack.setVisibility(View.GONE);
                holder.ivShortGrey.setVisibility(View.GONE);
            }
        }

        holder.rlSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time through getBindingAdapterPosition because the
                // bound position can be stale; with nothing selected, any click selects that row.
                if (!singleSelect) {
                    setSelectedPosition(holder.getBindingAdapterPosition(), true);
                    if (onSelectClickListener != null)
                        onSelectClickListener.onSelect(holder.getBindingAdapterPosition(), true, isShort);
                } else {
                    // Clicking the selected size deselects it; clicking another size selects that one
                    if (getSelectedPosition() == holder.getBindingAdapterPosition()) {
                        setSelectedPosition(holder.getBindingAdapterPosition(), false);
                        if (onSelectClickListener != null)
                            onSelectClickListener.onSelect(holder.getBindingAdapterPosition(), false, isShort);
                    } else {
                        setSelectedPosition(holder.getBindingAdapterPosition(), getSelectedPosition() != holder.getBindingAdapterPosition() ? true : false);
                        if (onSelectClickListener != null)
                            onSelectClickListener.onSelect(holder.getBindingAdapterPosition(), true, isShort);
                    }
                }
                // A full refresh is needed so that the previously highlighted chip is drawn grey
                // again.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_look_sku_size, parent, false);
        return new Holder(view);
    }

    /**
     * Only stores the state; callers have to refresh the rows themselves.
     */
    public void setSelectedPosition(int pos, boolean single) {
        this.selectedPosition = pos;
        this.singleSelect = single;
    }


    public void setOnSelectClickListener(OnSelectClickListener listener) {
        this.onSelectClickListener = listener;
    }


    interface OnSelectClickListener {
        void onSelect(int index, boolean isSelect, boolean isShort);
    }

    public SizeAdapter(List<ShopLookBean.SizeListBean> data, Context context, String selectedSize) {
        this.sizes = data;
        this.context = context;
        this.selectedSize = selectedSize;
    }

    @Override
    public int getItemCount() {
        // sizes must be non-null; an empty list gives 0 rows.
        return sizes.size() == 0 ? 0 : sizes.size();
    }
}
