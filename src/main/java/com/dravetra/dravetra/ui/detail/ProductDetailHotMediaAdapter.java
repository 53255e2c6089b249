/*
 * Shows a list of hot media entries, each with an image and a play badge. An entry of type 2 shows
 * the badge and loads its cover image. Any other type hides the badge and loads its source image.
 * A tap on the image passes the row position to the listener set through setOnItemClickListener.
 */
package com.dravetra.dravetra.ui.detail;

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

public class ProductDetailHotMediaAdapter extends RecyclerView.Adapter<ProductDetailHotMediaAdapter.Holder> {


    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Raw list whose entries are cast to HotMediaBean.MediasBean when bound. A null list gives
     * zero rows.
     */
    private List medias;

    public ProductDetailHotMediaAdapter(Context context, List medias) {
        this.context = context;
        this.medias = medias;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_hot_media, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HotMediaBean.MediasBean item = (HotMediaBean.MediasBean) medias.get(position);
        View viewDivide1 = holder.viewDivide1;
        // Only the first row shows the leading divider. viewDivide2 is never changed here, so it
        // stays as the layout defines it.
        if (position == 0) {
            viewDivide1.setVisibility(View.VISIBLE);
        } else {
            viewDivide1.setVisibility(View.GONE);
        }
        if (item.getType() == 2) {
            holder.ivVideo.setVisibility(View.VISIBLE);
            ImageLoader.load(context, item.getCoverImage(), holder.ivMedia);
        } else {
            holder.ivVideo.setVisibility(View.GONE);
            ImageLoader.load(context, item.getSrc(), holder.ivMedia);
        }
        // The listener field is read when the tap happens, so a listener set after binding still
        // takes effect. With no listener set, a tap does nothing.
        holder.ivMedia.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return medias == null ? 0 : medias.size();
    }


    /**
     * Views are bound through ButterKnife, so the row layout must hold all four ids.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divide_1)
        View viewDivide1;
        @BindView(R.id.view_divide_2)
        View viewDivide2;
        @BindView(R.id.iv_media)
        ImageView ivMedia;
        @BindView(R.id.iv_video)
        ImageView ivVideo;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
