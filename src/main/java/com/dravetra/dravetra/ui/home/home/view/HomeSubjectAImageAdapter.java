package com.dravetra.dravetra.ui.home.home.view;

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
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Horizontal pager of element images. An item's position is the element index it shares with the
 * tab strip.
 */
public class HomeSubjectAImageAdapter extends RecyclerView.Adapter<HomeSubjectAImageAdapter.Holder> {

    private List<HomeModuleBean.ElementListBean> items;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private String themeName;

    /**
     * Null until setThemeName is called. The outer adapter sets it to the module name on every
     * bind.
     */
    public String getThemeName() {
        return themeName;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.ElementListBean bean, int position, String collectionId, String linkUrl);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public HomeSubjectAImageAdapter(Context context, List<HomeModuleBean.ElementListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final HomeModuleBean.ElementListBean elementBean = items.get(position);
        ImageLoader.load(context, elementBean.getImageUrl(), holder.ivImage);
        // throttleFirst keeps only the first click in each 500 ms window, so a fast double tap
        // reports one click. A new subscription is made each time the holder is bound.
        RxView.a(holder.ivImage)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (onItemClickListener != null) {
                            // Reports the position captured at bind time, together with the
                            // element's collection id and link.
                            onItemClickListener.onItemClick(elementBean, position,
                                    elementBean.getCollectionId(),
                                    elementBean.getLinkUrl());
                        }
                    }
                });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_subject_a_image, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
