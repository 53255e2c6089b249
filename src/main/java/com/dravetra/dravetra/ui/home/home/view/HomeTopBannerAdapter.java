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
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for top banner rows. Each row is a module whose style selects how many of its elements
 * are shown.
 */
public class HomeTopBannerAdapter extends RecyclerView.Adapter<HomeTopBannerAdapter.Holder> {

    private Context context;
    private List dataList;
    private OnItemClickListener itemClickListener;

    public HomeTopBannerAdapter(Context context, List list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_top_banner, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // position is captured by the click handlers, so a click looks up dataList at the index
        // the row had when it was bound.
        final List elementList = ((HomeModuleBean.HomeCommonModuleBean) dataList.get(position)).getElementList();
        final int style = ((HomeModuleBean.HomeCommonModuleBean) dataList.get(position)).getStyle();
        // A null or empty element list hides all three images, whatever the style.
        if (elementList != null && elementList.size() != 0) {
            // The style tells how many images (one to three) the banner shows.
            if (style == 1) {
                holder.iv1.setVisibility(View.VISIBLE);
                holder.iv2.setVisibility(View.GONE);
                holder.iv3.setVisibility(View.GONE);
                ImageLoader.load(context, ((HomeModuleBean.ElementListBean) elementList.get(0)).getImageUrl(), holder.iv1);
                // throttleFirst passes the first emission and drops any others that arrive within
                // the next 500 ms.
                RxView.a(holder.iv1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The listener is read at click time, so one set after binding still
                        // receives clicks.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(((HomeModuleBean.HomeCommonModuleBean) dataList.get(position)).getName(), (HomeModuleBean.ElementListBean) elementList.get(0), ((HomeModuleBean.ElementListBean) elementList.get(0)).getLinkUrl(), 0);
                        }
                    }
                });
            } else if (style == 2) {
                holder.iv1.setVisibility(View.VISIBLE);
                holder.iv2.setVisibility(View.VISIBLE);
                holder.iv3.setVisibility(View.GONE);
                ImageLoader.load(context, ((HomeModuleBean.ElementListBean) elementList.get(0)).getImageUrl(), holder.iv1);
                // Style 2 requires at least two elements. With only one, get(1) throws
                // IndexOutOfBoundsException.
                ImageLoader.load(context, ((HomeModuleBean.ElementListBean) elementList.get(1)).getImageUrl(), holder.iv2);
                RxView.a(holder.iv1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(((HomeModuleBean.HomeCommonModuleBean) dataList.get(position)).getName(), (HomeModuleBean.ElementListBean) elementList.get(0), ((HomeModuleBean.ElementListBean) elementList.get(0)).getLinkUrl(), 0);
                        }
                    }
                });
                RxView.a(holder.iv2).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(((HomeModuleBean.HomeCommonModuleBean) dataList.get(position)).getName(), (HomeModuleBean.ElementListBean) elementList.get(1), ((HomeModuleBean.ElementListBean) elementList.get(1)).getLinkUrl(), 1);
                        }
                    }
                });
            } else if (style == 3) {
                holder.iv1.setVisibility(View.VISIBLE);
                holder.iv2.setVisibility(View.VISIBLE);
                holder.iv3.setVisibility(View.VISIBLE);
                ImageLoader.load(context, ((HomeModuleBean.ElementListBean) elementList.get(0)).getImageUrl(), holder.iv1);
                ImageLoader.load(context, ((HomeModuleBean.ElementListBean) elementList.get(1)).getImageUrl(), holder.iv2);
                // Style 3 requires at least three elements, or get(2) throws.
                ImageLoader.load(context, ((HomeModuleBean.ElementListBean) elementList.get(2)).getImageUrl(), holder.iv3);
                RxView.a(holder.iv1).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(((HomeModuleBean.HomeCommonModuleBean) dataList.get(position)).getName(), (HomeModuleBean.ElementListBean) elementList.get(0), ((HomeModuleBean.ElementListBean) elementList.get(0)).getLinkUrl(), 0);
                        }
                    }
                });
                RxView.a(holder.iv2).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(((HomeModuleBean.HomeCommonModuleBean) dataList.get(position)).getName(), (HomeModuleBean.ElementListBean) elementList.get(1), ((HomeModuleBean.ElementListBean) elementList.get(1)).getLinkUrl(), 1);
                        }
                    }
                });
                RxView.a(holder.iv3).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(((HomeModuleBean.HomeCommonModuleBean) dataList.get(position)).getName(), (HomeModuleBean.ElementListBean) elementList.get(2), ((HomeModuleBean.ElementListBean) elementList.get(2)).getLinkUrl(), 2);
                        }
                    }
                });
            } else {
                // Unknown styles hide every image, and the row stays in the list with nothing
                // visible.
                holder.iv1.setVisibility(View.GONE);
                holder.iv2.setVisibility(View.GONE);
                holder.iv3.setVisibility(View.GONE);
            }
        } else {
            holder.iv1.setVisibility(View.GONE);
            holder.iv2.setVisibility(View.GONE);
            holder.iv3.setVisibility(View.GONE);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;

        /**
         * The three image fields are null until ButterKnife.bind assigns them.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position is the index of the tapped image within the row (0 to 2), not the adapter
         * position.
         */
        void onItemClick(String moduleName, HomeModuleBean.ElementListBean element, String url, int position);
    }
}
