/*
 * Draws one material per item as a picture, or as a video cover with the extra icon shown, and
 * forwards taps on materials whose open type is 2. Binding checks the material's info and returns
 * early for anything it cannot draw; otherwise it loads the image and subscribes a throttled click
 * stream on it. HomeVideoAdapter builds one of these per row around a list it refills on each
 * bind.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MaterialIdBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeVideoItemAdapter extends RecyclerView.Adapter<HomeVideoItemAdapter.Holder>{

    private Context context;

    private OnItemClickListener itemClickListener;

    private List<MaterialIdBean> items;

    public HomeVideoItemAdapter(Context context, List<MaterialIdBean> items) {
        this.context =context;
        this.items= items;
    }
    @Override
    public HomeVideoItemAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_video_item, parent, false);
        return new HomeVideoItemAdapter.Holder(v);
    }

    @Override
    public void onBindViewHolder(HomeVideoItemAdapter.Holder holder, int position) {
        final MaterialIdBean material = items.get(position);
        // Cleared first so a recycled row whose new material fails the checks below keeps no click
        // handler from its previous material.
        holder.ivImage.setOnClickListener(null);
        if (material.getMaterialInfo() == null) {
            return;
        }
        // Only types 0 and 1 are drawn; a material of type 2, for example, returns here with
        // nothing loaded.
        if (material.getMaterialInfo().getMaterialType() != 0 && material.getMaterialInfo().getMaterialType() != 1) {
            return;
        }
        if (material.getMaterialInfo().getMaterialType() == 0 && material.getMaterialInfo().getImageInfo() == null) {
            return;
        }
        if (material.getMaterialInfo().getMaterialType() == 1 && material.getMaterialInfo().getVideoInfo() == null) {
            return;
        }

        if (material.getMaterialInfo().getMaterialType() == 0) {     //图片
            holder.ivPic.setVisibility(View.GONE);
            ImageLoader.load(context, material.getMaterialInfo().getImageInfo().getImageSrc(), holder.ivImage);
        } else {  //视频
            holder.ivPic.setVisibility(View.VISIBLE);
            ImageLoader.load(context, material.getMaterialInfo().getVideoInfo().getVideoCoverImageSrc(), holder.ivImage);
        }
        // throttleFirst passes the first click and drops any others in the next 500 ms, so a fast
        // double tap fires once.
        RxView.clicks(holder.ivImage).
                throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Taps on materials with any open type other than 2 do nothing.
                        if (material.getOpenType() == 2) {
                            if (itemClickListener != null) {
                                // itemId goes out as text; position is the index captured when the
                                // row was bound.
                                itemClickListener.onItemClick(position, material.getItemId() + "");
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return this.items == null ? 0 : this.items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.view_divide_2)
        View viewDivide2;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String itemId);
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        itemClickListener = li;
    }

}
