/*
 * Lists sort options, marks the checked one with a visible icon and a bold font, and reports taps
 * by position. The adapter only reads isChecked from each SortsBean, so the mark moves only when
 * the beans change and the rows are bound again. Taps pass through a 500 ms throttle before they
 * reach the listener.
 */
package com.dravetra.dravetra.ui.collectionnew;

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
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectionSortAdapter extends RecyclerView.Adapter<CollectionSortAdapter.Holder> {
    private Context context;
    private List<CategorySortsBean.SortsBean> items;
    private OnItemClickListener listener;

    public CollectionSortAdapter(Context context, List<CategorySortsBean.SortsBean> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_sort, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CategorySortsBean.SortsBean bean = items.get(position);
        holder.tvSort.setText(bean.getName());
        // Both fonts are set explicitly so a recycled holder never keeps the previous row's
        // weight. The typeface is loaded from assets on every bind.
        if (bean.isChecked()) {
            holder.ivSort.setVisibility(View.VISIBLE);
            holder.tvSort.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
        } else {
            holder.ivSort.setVisibility(View.GONE);
            holder.tvSort.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
        }

        // throttleFirst lets the first click through and drops further clicks on the same view
        // within the next 500 ms.
        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (listener != null) {
                            // This is the position captured when the row was bound, not an adapter
                            // position looked up at click time.
                            listener.onSortClick(position);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.iv_sort)
        ImageView ivSort;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onSortClick(int position);
    }
}
