/*
 * Renders recommended product cards with an image, a new and an old price, and an optional
 * watermark label. Image height comes from DensityUtil on each bind; whether the old price and
 * watermark show, and the new price's color, depend on the item's values.
 */
package com.dravetra.dravetra.ui.detail;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class RecommendProductsListAdapter extends BaseQuickAdapter<ProductDetailBean.RecommendProductsBean, BaseViewHolder> {

    RecommendProductsListAdapter() {
        super(R.layout.layout_home_product_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.RecommendProductsBean item) {
        ImageView imageView = helper.getView(R.id.item_home_image);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Height is set on every bind because rows are recycled; the width is left to the layout.
        params.height = (int) DensityUtil.setHomeProductHeight(mContext);
        imageView.setLayoutParams(params);
        ImageLoader.load(mContext, item.getImg_url(), imageView);
        helper.setText(R.id.item_home_new_tv, item.getNewprice());
        helper.setText(R.id.item_home_old_tv, item.getOldprice());
        helper.setText(R.id.item_home_image_tv, item.getWatermark());
        TextView oldPrice = helper.getView(R.id.item_home_old_tv);
        // setFlags replaces the whole flag set with strike-through plus anti-aliasing, so any
        // other paint flags on this view are dropped.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // TextUtils.equals treats two nulls as equal. Equal prices show the new price in black and
        // hide the old one, while "19.99" against "29.99" shows the new price in red with the old
        // price visible.
        if (TextUtils.equals(item.getNewprice(), item.getOldprice())) {
            helper.setTextColor(R.id.item_home_new_tv, mContext.getResources().getColor(R.color.colorMainTextBlack));
            helper.setGone(R.id.item_home_old_tv, false);
        } else {
            helper.setTextColor(R.id.item_home_new_tv, mContext.getResources().getColor(R.color.colorRed));
            helper.setGone(R.id.item_home_old_tv, true);
        }
        // setGone with false hides the view here, so an empty or null watermark removes its label.
        if (TextUtils.isEmpty(item.getWatermark())) {
            helper.setGone(R.id.item_home_image_tv, false);
        } else {
            helper.setGone(R.id.item_home_image_tv, true);
        }
    }
}
