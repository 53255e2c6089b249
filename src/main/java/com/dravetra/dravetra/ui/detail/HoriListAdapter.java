/*
 * Binds recommended-product cards: image, name, optional watermark label and prices, with the old
 * price struck through and hidden when it equals the new one. The first card alone shows the
 * first_order view.
 */
package com.dravetra.dravetra.ui.detail;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class HoriListAdapter extends BaseQuickAdapter<ProductDetailBean.RecommendProductsBean, BaseViewHolder> {

    HoriListAdapter() {
        super(R.layout.layout_item_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.RecommendProductsBean item) {
        int position = helper.getAdapterPosition();
        // setGone with true shows the view and false hides it, so only position 0 shows
        // first_order.
        if (position == 0)
            helper.setGone(R.id.first_order, true);
        else
            helper.setGone(R.id.first_order, false);

        ImageLoader.load(mContext, item.getImg_url(), (ImageView) helper.getView(R.id.item_detail_products_image));

        if (TextUtils.isEmpty(item.getWatermark())) { //默认不显示水印,有水印，显示水印
            helper.setGone(R.id.item_wishlist_tv, false);
        } else {
            helper.setGone(R.id.item_wishlist_tv, true);
            helper.setText(R.id.item_wishlist_tv, item.getWatermark());
        }

        helper.setText(R.id.item_home_title_tv, item.getName());

        //价格
        helper.setText(R.id.item_home_new_tv, item.getNewprice());
        helper.setText(R.id.item_home_old_tv, item.getOldprice());

        TextView oldPrice = helper.getView(R.id.item_home_old_tv);
        // The paint flags are replaced, not added to, so any other flag the paint had is dropped;
        // anti-aliasing is set again alongside the strike-through.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Equal price strings mean no discount, so the old price is hidden; TextUtils.equals also
        // treats two nulls as equal.
        if (TextUtils.equals(item.getNewprice(), item.getOldprice())) {
            helper.setTextColor(R.id.item_home_new_tv, mContext.getResources().getColor(R.color.color333333));
            helper.setGone(R.id.item_home_old_tv, false);
        }

        else {
            helper.setTextColor(R.id.item_home_new_tv, mContext.getResources().getColor(R.color.color333333));
            helper.setGone(R.id.item_home_old_tv, true);
        }
    }
}
