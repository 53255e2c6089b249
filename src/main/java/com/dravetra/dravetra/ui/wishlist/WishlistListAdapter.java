/*
 * Binds each wishlist entry to a grid cell: image, watermark, name, new and old price, sold-out
 * overlay and wish icon. Cells are recycled, so convert sets every visibility and every text color
 * on each call, not only the ones that differ from the previous item.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class WishlistListAdapter extends BaseQuickAdapter<WishlistBean.WishlistsBean, BaseViewHolder> {
    WishlistListAdapter() {
        super(R.layout.layout_item_wishlist_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishlistBean.WishlistsBean bean) {
        ImageView view = (ImageView) helper.getView(R.id.item_wishlist_image);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The sold-out overlay gets the same height as the image so it covers it exactly.
        int height = (int) DensityUtil.setWishlistImageHeight(mContext);
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        View view_sold = helper.getView(R.id.item_sold_out_parent);
        ViewGroup.LayoutParams layoutParams_sold = view_sold.getLayoutParams();
        layoutParams_sold.height = height;
        view_sold.setLayoutParams(layoutParams_sold);
        ImageLoader.load(mContext, bean.getImg_link(), view);
        helper.setText(R.id.item_wishlist_tv, bean.getWatermark());
        helper.setText(R.id.item_wishlist_title_tv, bean.getName());
        helper.setText(R.id.item_wishlist_new_tv, bean.getNew_price());
        helper.setText(R.id.item_wishlist_old_tv, bean.getOld_price());
        TextView viewById = helper.getView(R.id.item_wishlist_old_tv);
        viewById.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // setGone shows the view when its flag is true, so the old price appears only when it
        // differs from the new one, e.g. 19.99 against 29.99 shows both, and equal prices hide it.
        if (TextUtils.equals(bean.getNew_price(), bean.getOld_price())) {
            // Both branches reset the new price to the normal color so a cell reused from a
            // sold-out item does not stay grey.
            helper.setTextColor(R.id.item_wishlist_new_tv, mContext.getResources().getColor(R.color.color333333));
            helper.setGone(R.id.item_wishlist_old_tv, false);
        } else {
            helper.setTextColor(R.id.item_wishlist_new_tv, mContext.getResources().getColor(R.color.color333333));
            helper.setGone(R.id.item_wishlist_old_tv, true);
        }
        // A null or empty watermark hides the badge.
        if (TextUtils.isEmpty(bean.getWatermark())) {
            helper.setGone(R.id.item_wishlist_tv, false);
        } else {
            helper.setGone(R.id.item_wishlist_tv, true);
        }

        helper.setGone(R.id.item_sold_out_parent, bean.isSold_out());
        if (bean.isSold_out()) {
            helper.setTextColor(R.id.item_wishlist_new_tv, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.item_wishlist_old_tv, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.item_wishlist_title_tv, mContext.getResources().getColor(R.color.color999999));
        } else {
            helper.setTextColor(R.id.item_wishlist_old_tv, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.item_wishlist_title_tv, mContext.getResources().getColor(R.color.color333333));
        }

        // isCheck picks between the two wish icons; WishlistActivity clears it after a successful
        // add.
        if (bean.isCheck()) {
            helper.setImageResource(R.id.item_wishlist_collection_img, R.drawable.ic_detail_wishlist_check);
        } else {
            helper.setImageResource(R.id.item_wishlist_collection_img, R.drawable.ic_detail_wishlist_checked_new);
        }
        // Sends taps on the wish icon to the adapter's child-click listener instead of the item
        // click listener.
        helper.addOnClickListener(R.id.item_wishlist_collection_img);
    }
}
