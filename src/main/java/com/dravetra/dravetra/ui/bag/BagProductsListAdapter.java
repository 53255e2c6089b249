/*
 * Binds recommended products into a single-layout list. Each row gets an image whose height comes
 * from DensityUtil.setBagProductHeight, the new price, a struck-through old price and an optional
 * watermark badge.
 */
package com.dravetra.dravetra.ui.bag;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class BagProductsListAdapter extends BaseQuickAdapter<CartBean.RecommendProductsBean, BaseViewHolder> {

    BagProductsListAdapter() {
        super(R.layout.layout_bag_product_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean.RecommendProductsBean item) {
        ImageView image = helper.getView(R.id.item_home_image);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // The height is recomputed and set on every bind, so all product images share one height
        // whatever the picture size. The (int) cast drops any fractional part.
        params.height = (int) DensityUtil.setBagProductHeight(mContext);

        image.setLayoutParams(params);
        ImageLoader.load(mContext, item.getImg_url(), image);
        helper.setText(R.id.item_home_new_tv, item.getNewprice());
        helper.setText(R.id.item_home_old_tv, item.getOldprice());
        helper.setText(R.id.item_home_image_tv, item.getWatermark());
        ((TextView) helper.getView(R.id.item_home_old_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Unlike the bag rows, equal prices remove the old price with setGone(false), so it takes
        // no space; the boolean means visible.
        if (TextUtils.equals(item.getNewprice(), item.getOldprice())) {
            helper.setTextColor(R.id.item_home_new_tv, mContext.getResources().getColor(R.color.colorMainTextBlack));
            helper.setGone(R.id.item_home_old_tv, false);
        } else {
            helper.setTextColor(R.id.item_home_new_tv, mContext.getResources().getColor(R.color.colorMainTextBlack));
            helper.setGone(R.id.item_home_old_tv, true);
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing watermark hides the badge
        // instead of failing.
        if (TextUtils.isEmpty(item.getWatermark()))
            helper.setGone(R.id.item_home_image_tv, false);
        else
            helper.setGone(R.id.item_home_image_tv, true);
    }
}
