/*
 * Shows a list of media items as pictures in a RecyclerView. Each row inflates
 * item_home_collection_picture, and its holder binds the image view. Binding a row loads the
 * item's src into that view through ImageLoader. A tap on any row goes to one optional listener
 * that receives no position or item, so the caller only learns that some picture was tapped.
 */
package com.dravetra.dravetra.ui.home;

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
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

import java.util.List;

/**
 * @desc:合集图片适配器
 */
public class HomeCollectionPictureAdapter extends RecyclerView.Adapter<HomeCollectionPictureAdapter.Holder> {
    private Context context;
    /**
     * Raw list: each element is cast to MediaBean when its row is bound, so an element of any
     * other type throws ClassCastException at that point.
     */
    private List items;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public HomeCollectionPictureAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_collection_picture, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        MediaBean collectionPictureBean = (MediaBean) items.get(i);
        ImageLoader.load(context, collectionPictureBean.getSrc(), holder.ivProduct);
        // The click listener is set again on every bind and replaces whatever listener a recycled
        // holder already had.
        holder.itemView.setOnClickListener(v -> onItemClicked(v));
    }

    private void onItemClicked(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
