/*
 * Lists the sort options for a sort popup. Each row shows the option's name. A checked option
 * shows the check mark and uses the bold font, and the others hide the mark and use the regular
 * font. A tap on a row sends that option's name and sort value to an optional listener. The
 * adapter never changes the checked flags itself, so it shows whatever state the beans hold.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CategorySortsBean;

import java.util.List;

/**
 * @desc:排序选项适配器
 */
public class HomeCollectionSortWindowAdapter extends RecyclerView.Adapter<HomeCollectionSortWindowAdapter.Holder> {

    private Context context;
    /**
     * Each element is cast to CategorySortsBean.SortsBean when its row is bound.
     */
    private List items;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String sortName, String sortValue);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public HomeCollectionSortWindowAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_sorts, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        CategorySortsBean.SortsBean sortsBean = (CategorySortsBean.SortsBean) items.get(i);
        holder.tvSort.setText(sortsBean.getName());

        Typeface face;
        if (sortsBean.isChecked()) {
            holder.ivSort.setVisibility(View.VISIBLE);
            // A new Typeface is loaded from assets on every bind, in both branches.
            face = Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf");
        } else {
            // GONE, not INVISIBLE, so the hidden mark takes no space in unchecked rows.
            holder.ivSort.setVisibility(View.GONE);
            face = Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf");
        }
        holder.tvSort.setTypeface(face);

        // The lambda captures the bean bound at this moment, so a recycled row reports the option
        // it currently shows.
        holder.itemView.setOnClickListener(v -> onItemClicked(sortsBean, v));
    }

    private void onItemClicked(CategorySortsBean.SortsBean sortsBean, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(sortsBean.getName(), sortsBean.getSort());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sorts_tv)
        TextView tvSort;
        @BindView(R.id.item_sorts_checked_image)
        ImageView ivSort;

        public Holder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
