/*
 * Draws the page indicator for HomeLightAdapter as a row of bars, one per page. The total bar
 * length of 164dp is split evenly across the bars. The bar at selectedPosition is drawn solid
 * black and the others faint. HomeLightAdapter sets the item count and the selected page, then
 * calls notifyDataSetChanged.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.util.List;

public class HomeLightDivideAdapter extends RecyclerView.Adapter<HomeLightDivideAdapter.Holder> {

    private Context context;
    private List items;

    /**
     * Starts at 0, so the first bar is highlighted before any scroll happens.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public HomeLightDivideAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_light_divide, parent, false);
        return new Holder(itemView);
    }

    /**
     * mutate() gives this bar its own background, so recoloring it leaves other bars unchanged.
     * The background must be a GradientDrawable and the layout params must be FrameLayout ones, or
     * the casts throw. Width uses integer division, e.g. 3 pages at density 2 give 328 / 3 = 109px
     * each.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        ((GradientDrawable) holder.viewDivide.getBackground().mutate()).setColor(Color.parseColor(selectedPosition == position ? "#000000" : "#19000000"));

        ((FrameLayout.LayoutParams)holder.viewDivide.getLayoutParams()).width = DensityUtil.dip2px(context, 164) / items.size();
    }

    /**
     * holder绑定
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divide)
        View viewDivide;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
