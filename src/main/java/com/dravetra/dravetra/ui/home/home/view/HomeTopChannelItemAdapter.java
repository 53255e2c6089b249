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

/**
 * Adapter for top channel icons. The image always loads. The name text shows only when
 * setViewType(1) was called.
 */
public class HomeTopChannelItemAdapter extends RecyclerView.Adapter<HomeTopChannelItemAdapter.Holder> {

    private Context context;
    private List<HomeModuleBean.ElementListBean> items;
    private HomeTopChannelItemAdapter.OnItemClickListener itemClickListener;
    /**
     * Set through setViewType, not RecyclerView's view type. onCreateViewHolder inflates the same
     * layout for every row.
     */
    private int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public HomeTopChannelItemAdapter(Context context, List<HomeModuleBean.ElementListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_top_channel_item_new, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageLoader.load(context, this.items.get(position).getImageUrl(), holder.ivPic);
        if(viewType==1){
            holder.tvDes.setVisibility(View.VISIBLE);
            holder.tvDes.setText(this.items.get(position).getName());
        }else {
            holder.tvDes.setVisibility(View.GONE);
        }
        // Setting the listener on each bind replaces the one left on a recycled holder. Clicks
        // before a listener is set are ignored. The element's collection id is passed as the
        // second argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HomeTopChannelItemAdapter.this.itemClickListener!=null) {
                    HomeTopChannelItemAdapter.this.itemClickListener.onItemClick(items.get(position), items.get(position).getCollectionId(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        @BindView
        ImageView ivPic;
        @BindView
        FontTextView tvDes;
    }

    public void setOnItemClickListener(HomeTopChannelItemAdapter.OnItemClickListener itemLickListener){
        this.itemClickListener=itemLickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(HomeModuleBean.ElementListBean item,String collectionId,int position);
    }

}
