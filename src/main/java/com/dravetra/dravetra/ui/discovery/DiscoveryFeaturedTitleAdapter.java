/*
 * Lists the featured-section titles as rows and highlights the row at selectedPosition with its
 * own text color, background color and a visible arrow. A tap on a row goes to the
 * OnItemClickListener as its position, but the adapter never changes selectedPosition itself. A
 * caller has to call setSelectedPosition and then refresh the rows before the highlight moves. The
 * rows read the list passed to the constructor, and the field keeps that same list object.
 */
package com.dravetra.dravetra.ui.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class DiscoveryFeaturedTitleAdapter extends RecyclerView.Adapter<DiscoveryFeaturedTitleAdapter.Holder> {

    private Context context;
    private List<DiscoveryResponse.FeaturedListBean> items;
    private OnItemClickListener listener;

    /**
     * Index of the highlighted row. It starts at 0, so the first title is highlighted until a
     * caller changes it. A value outside 0..getItemCount()-1, such as -1, leaves every row plain.
     */
    private int selectedPosition;
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index and does not rebind, so rows already on screen keep their old look
     * until the adapter is notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public DiscoveryFeaturedTitleAdapter(Context context, List<DiscoveryResponse.FeaturedListBean> items) {
        this.context = context;
        this.items = items;
        this.selectedPosition = 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and onBindViewHolder is never
        // reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DiscoveryResponse.FeaturedListBean item = items.get(position);
        holder.tvTitle.setText(item.getTitle());
        // Both branches set the text color, background and arrow because holders are recycled. A
        // row that was highlighted at one position must be reset when it is bound to another.
        if (selectedPosition == position){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.colorBlack));
            holder.ivArrow.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.colorf6f6f6));
            holder.ivArrow.setVisibility(View.INVISIBLE);
        }
        // Does nothing while no listener is set. The listener gets the index this row was bound at
        // and decides what follows, such as moving the selection.
        holder.itemView.setOnClickListener((View view) -> {
            if (null != listener){
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_featured_title, parent, false);
        return new Holder(view);
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * ButterKnife.bind fills tvTitle and ivArrow from the row view, so both can be used as soon as
     * the constructor returns.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        FontTextView tvTitle;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
