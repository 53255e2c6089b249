/*
 * Recycler adapter for products, where each row uses layout_item_account. convert loads the
 * product image and shows the watermark label only when the item has non-empty watermark text.
 */
package com.dravetra.dravetra.ui.account;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class AccountListAdapter extends BaseQuickAdapter<RecentlyViewedBean.ProductsBean, BaseViewHolder> {

    /**
     * Package-private, so only classes in the account package can construct it.
     */
    AccountListAdapter() {
        super(R.layout.layout_item_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentlyViewedBean.ProductsBean item) {
        ImageLoader.load(mContext, item.getImg_url(), (ImageView) helper.getView(R.id.item_detail_products_image));
        // setGone's flag means visible here: false hides the label when the watermark is null or
        // empty, and true shows it with the text.
        if (TextUtils.isEmpty(item.getWatermark())) {
            helper.setGone(R.id.item_wishlist_tv, false);
        } else {
            helper.setGone(R.id.item_wishlist_tv, true);
            helper.setText(R.id.item_wishlist_tv, item.getWatermark());
        }
    }
}
