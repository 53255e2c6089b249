/*
 * Shows a flat list of ElementListBean entries, each as a picture with an optional caption and a
 * divider. The setters store the listener and the caption flag, which onBindViewHolder reads on
 * every bind. A tap on the picture passes the element, its collection id and its adapter position
 * to OnItemClickListener.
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
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class HomeChannelItemNewAdapter extends RecyclerView.Adapter<HomeChannelItemNewAdapter.Holder> {

    private Context context;

    private List items;

    private OnItemClickListener itemClickListener;

    /**
     * A value of 1 shows each element's name under its picture. Any other value, including the
     * default 0, hides it.
     */
    private int showText;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowText(int showText) {
        this.showText = showText;
    }

    public HomeChannelItemNewAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_channel_item_new, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // Positions 0 and 1 never show the divider, and every later position does. Both branches
        // set visibility, because a recycled holder would otherwise keep its previous state.
        if (position == 0 || position == 1) {
            holder.viewDivide.setVisibility(View.GONE);
        } else {
            holder.viewDivide.setVisibility(View.VISIBLE);
        }

        // Each entry is cast to ElementListBean, so a list holding any other type throws
        // ClassCastException.
        ImageLoader.load(context, ((HomeModuleBean.ElementListBean) items.get(position)).getImageUrl(), holder.ivPic);

        if (showText == 1) {
            holder.tvDes.setVisibility(View.VISIBLE);
            holder.tvDes.setText(((HomeModuleBean.ElementListBean) items.get(position)).getName());
        } else {
            holder.tvDes.setVisibility(View.GONE);
        }

        // setOnClickListener replaces the holder's previous listener. The click reads items at the
        // position captured during this bind, not the holder's current adapter position.
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(((HomeModuleBean.ElementListBean) items.get(position)),
                            ((HomeModuleBean.ElementListBean) items.get(position)).getCollectionId(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divide)
        View viewDivide;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_des)
        FontTextView tvDes;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.ElementListBean item, String collectionId, int position);
    }

}
