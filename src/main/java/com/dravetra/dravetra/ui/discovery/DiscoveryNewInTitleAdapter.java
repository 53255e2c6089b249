/*
 * Renders a list of sub-module titles as rows, drawing the row at selectedPosition in white on
 * black and every other row in dark grey on light grey. Clicks are not handled here: each row
 * passes its index to the registered OnItemClickListener. The caller then decides what to select
 * and calls setSelectedPosition, and rows show the new highlight when they are next bound.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class DiscoveryNewInTitleAdapter extends RecyclerView.Adapter<DiscoveryNewInTitleAdapter.Holder> {
    private int selectedPosition;
    private Context context;
    private DiscoveryNewInTitleAdapter.OnItemClickListener itemClickListener;
    /**
     * This is a raw list, and every element must be a DiscoveryResponse.SubModuleListBean or
     * binding throws ClassCastException.
     */
    private List items;

    public DiscoveryNewInTitleAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        selectedPosition = 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_new_in_title, parent, false);
        return new DiscoveryNewInTitleAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvTitle.setText(((DiscoveryResponse.SubModuleListBean)items.get(position)).getTitle());
        if (selectedPosition == position) {
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.colorf6f6f6));
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color333333));
        }

        // The lambda captures the position given to this bind, and with no listener set the click
        // is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are inflated.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only stores the index; nothing is redrawn until the rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        FontTextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
