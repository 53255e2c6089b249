/*
 * Lists hot media items in a RecyclerView, loading either the video cover or the image source into
 * each row. Only the first row shows the leading divider. Taps on the media image go to the
 * listener with the row's position.
 */
package com.dravetra.dravetra.ui.pdp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HotMediaBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

import java.util.List;

public class ProductDetailHotMediaNewAdapter extends RecyclerView.Adapter<ProductDetailHotMediaNewAdapter.Holder> {

    private List<HotMediaBean.MediasBean> items;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public ProductDetailHotMediaNewAdapter(Context context, List<HotMediaBean.MediasBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_product_detail_hot_media_new
                , parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        HotMediaBean.MediasBean item = items.get(position);
        View viewLine = holder.viewDivide1;
        // The first divider is visible only at position 0; the second divider is never changed
        // here.
        if(position == 0){
            viewLine.setVisibility(View.VISIBLE);
        }else{
            viewLine.setVisibility(View.GONE);
        }

        // Type 2 shows the video badge and loads the cover image; every other type hides the badge
        // and loads src.
        if(item.getType() == 2) {
            holder.ivVideo.setVisibility(View.VISIBLE);
            ImageLoader.load(context,item.getCoverImage(),holder.ivMedia);
        }else{
            holder.ivVideo.setVisibility(View.GONE);
            ImageLoader.load(context,item.getSrc(),holder.ivMedia);
        }

        // The click listener is replaced on each bind, so a recycled view reports the position of
        // its latest bind.
        holder.ivMedia.setOnClickListener(view -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no items.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divide_1)
        View viewDivide1;
        @BindView(R.id.view_divide_2)
        View viewDivide2;
        @BindView(R.id.iv_media)
        ImageView ivMedia;
        @BindView(R.id.iv_video)
        ImageView ivVideo;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
