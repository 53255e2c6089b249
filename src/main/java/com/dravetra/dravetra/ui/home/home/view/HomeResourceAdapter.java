/*
 * Shows home resource entries as a list of full-width images whose heights follow each entry's
 * height-to-width ratio, and reports throttled clicks to one optional listener. The list given to
 * the constructor is kept by reference, so the owner changes its contents and then calls a notify
 * method.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeResourceAdapter extends RecyclerView.Adapter<HomeResourceAdapter.Holder> {
    private Context context;
    /**
     * Shared with the caller; a null list counts as empty.
     */
    private List<HomeModuleBean.HomeCommonModuleBean> items;
    private OnItemClickListener onItemClickListener;

    public HomeResourceAdapter(Context context, List<HomeModuleBean.HomeCommonModuleBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_resource, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final HomeModuleBean.HomeCommonModuleBean bean = items.get(position);
        // The ratio is rounded to two decimals before scaling, so the height can drift. For
        // example, 600/1080 gives 0.56, which is 604px on a 1080px screen rather than 600. A width
        // of zero leaves the row to wrap the image's own height.
        BigDecimal width = new BigDecimal(bean.getWidth());
        int height;
        // signum tests for zero whatever the scale, which BigDecimal.equals would not.
        if (width.signum() == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            BigDecimal bigDecimal = new BigDecimal(bean.getHeight()).divide(width, 2, RoundingMode.HALF_UP);
            // The screen width reaches BigDecimal through its string form, and intValue drops the
            // fraction, so 0.33 × 1080 = 356.4 gives 356.
            height = bigDecimal.multiply(new BigDecimal(DensityUtil.getScreenWidth(context) + "")).intValue();
        }
        ((FrameLayout.LayoutParams) holder.ivResource.getLayoutParams()).height = height;
        ImageLoader.load(context, bean.getImageUrl(), holder.ivResource);

        // Only the first click in each 500 ms window gets through, so a fast double tap fires one
        // callback. The listener field is read at click time, so one set after binding still
        // receives clicks.
        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>(){

                    @Override
                    public void accept(Object o) {
                        if (onItemClickListener != null) {
                            // The position is the one captured when this row was bound.
                            onItemClickListener.onItemClick(bean, bean.getLinkUrl(), position);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_resource)
        ImageView ivResource;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HomeModuleBean.HomeCommonModuleBean data, String linkUrl, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
