/*
 * Shows each element as a tile with its image and copywriting on a colored background taken from
 * the element data. Binding also subscribes a throttled click stream that reports the tapped
 * element to itemClickListener, without a position.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeLightItemAdapter extends RecyclerView.Adapter<HomeLightItemAdapter.Holder> {

    private Context context;
    /**
     * Entries are cast to HomeModuleBean.ElementListBean on bind.
     */
    private List items;

    public HomeLightItemAdapter(Context context, List items) {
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
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_light_item, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        HomeModuleBean.ElementListBean elementListBean = (HomeModuleBean.ElementListBean) items.get(position);

        ImageLoader.load(context, elementListBean.getImageUrl(), holder.ivImage);

        holder.tvName.setText(elementListBean.getCopywriting());

        // mutate() keeps the color change local to this tile's background instead of every view
        // sharing the drawable.
        GradientDrawable drawable = (GradientDrawable)holder.llContent.getBackground().mutate();
        // A missing or malformed bgColor makes parseColor throw, and the catch then applies the
        // fixed light color.
        try {
            drawable.setColor(Color.parseColor(elementListBean.getBgColor()));
        } catch (Exception e) {
            drawable.setColor(Color.parseColor("#D8EDF1"));
        }

        // Held in a final local so the anonymous consumer below can capture it.
        final HomeModuleBean.ElementListBean elementListBean1 = elementListBean;

        // throttleFirst lets the first click through and drops further clicks within the next
        // 500ms.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // With no listener set, clicks are simply ignored.
                if(itemClickListener != null){
                    itemClickListener.onItemClick(elementListBean1);
                }
            }
        });
    }

    /**
     * holder绑定
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.tv_name)
        FontTextView tvName;

        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener{
        void onItemClick(HomeModuleBean.ElementListBean bean);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
