/*
 * List rows for the products in one package, showing the name, the quantity as "x" plus the count,
 * and the product image, with a border between rows.
 */
package com.dravetra.dravetra.ui.ordertrack;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class TrackProductAdapter extends BaseQuickAdapter<TrackPackageParentBean.TrackProductBean, BaseViewHolder> {

    public TrackProductAdapter() {
        super(R.layout.item_track_product);
    }

    @Override
    protected void convert(BaseViewHolder holder, TrackPackageParentBean.TrackProductBean bean) {

        // The border is gone only on the row whose adapter position is the last data index. With 3
        // products, rows 0 and 1 keep it and row 2 hides it.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.setGone(R.id.border, false);
        } else {
            holder.setGone(R.id.border, true);
        }
        if (!TextUtils.isEmpty(bean.getProductName())) {
            holder.setText(R.id.title, bean.getProductName());
        } else {
            holder.setText(R.id.title, "");
        }

        if (!TextUtils.isEmpty(bean.getQuantity())) {
            holder.setText(R.id.number, "x" + bean.getQuantity());
        } else {
            // A blank quantity shows x0.
            holder.setText(R.id.number, "x0");
        }
        ImageLoader.load(mContext, bean.getImageUrl(), (ImageView) holder.getView(R.id.thumnail));

    }


}
