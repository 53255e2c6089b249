/*
 * Renders one row per filter group (CollectionDetailResponse.FilterMapBean): the group name
 * followed by how many of its options are checked, and an arrow whose direction follows the
 * group's show flag. A tap passes the row index to the listener, and the owner decides what to
 * open or change. The adapter keeps no state of its own, so after options or the show flag change,
 * the rows must be rebound to update.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class HomeCollectionFilterAdapter extends RecyclerView.Adapter<HomeCollectionFilterAdapter.Holder> {

    private Context context;

    /**
     * Raw list that must hold FilterMapBean objects, because binding casts each element. A null
     * list gives no rows.
     */
    private List items;

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HomeCollectionFilterAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_collection_filter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CollectionDetailResponse.FilterMapBean filterMapBean = (CollectionDetailResponse.FilterMapBean) items.get(position);
        List<CollectionDetailResponse.FilterMapListBean> filterMapListBeans = filterMapBean.getList();
        // A null or empty option list skips counting and shows the plain name.
        if (filterMapListBeans != null && filterMapListBeans.size() != 0) {
            int filterNum = 0;
            for (int i = 0; i < filterMapListBeans.size(); i++) {
                if (filterMapListBeans.get(i).isChecked()) {
                    filterNum++;
                }
            }
            // Only a nonzero count is shown. A group named Size with three options, two of them
            // checked, reads Size(2); with none checked it reads Size.
            if (filterNum != 0) {
                holder.tvName.setText(filterMapBean.getName() + "(" + filterNum + ")");
            } else {
                holder.tvName.setText(filterMapBean.getName());
            }
        } else {
            holder.tvName.setText(filterMapBean.getName());
        }
        // setTextSize with a bare number uses scaled-pixel units, so this is 12sp and still
        // follows the user's font scale.
        holder.tvName.setTextSize(12);
        if (filterMapBean.isShow()) {
            holder.ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_filter_up));
        } else {
            holder.ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_home_filter_down));
        }
        // position is the index at bind time. The listener receives only this index and must look
        // up the group in its own list.
        holder.itemView.setOnClickListener((view) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
