/*
 * Lists color variants as round icon swatches, one row per CollectionSkcBean, and marks one of
 * them as selected. onBindViewHolder loads each icon through ImageLoader and shows the marker only
 * on the row whose index equals selectedPosition. Taps on other rows go to the registered listener
 * with the variant's skc code and index. The adapter never changes selectedPosition itself: the
 * caller sets it and refreshes the rows.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.CircleImageView;

import java.util.List;

public class HomeCollectionColorAdapter extends RecyclerView.Adapter<HomeCollectionColorAdapter.Holder> {

    private Context context;

    /**
     * Raw list, so every element must be a CollectionSkcBean because binding casts each one. A
     * null list gives zero rows.
     */
    private List items;

    private OnItemClickListener itemClickListener;

    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only stores the index. Rows show the moved marker once they are bound again, for example
     * after a notify call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public HomeCollectionColorAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.selectedPosition = 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_collection_color, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // INVISIBLE rather than GONE keeps the marker's space in the layout whether or not it is
        // shown.
        holder.viewSelect.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        ImageLoader.load(context, ((CollectionSkcBean) items.get(position)).getIconPath(), holder.ivColor);
        holder.itemView.setOnClickListener((view) -> {
            // Tapping the row already selected does nothing: with selectedPosition 2, a tap on row
            // 2 returns before the listener is called. position is the index captured when this
            // row was bound.
            if (selectedPosition == position) {
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(((CollectionSkcBean) items.get(position)).getSkcCode(), position);
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_color)
        CircleImageView ivColor;
        @BindView(R.id.view_select)
        View viewSelect;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String skcCode, int position);
    }
}
