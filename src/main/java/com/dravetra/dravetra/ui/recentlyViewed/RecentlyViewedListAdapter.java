/*
 * Binds each ProductsBean to the category-list cell layout: an image with a computed height, the
 * name, a new price, a struck-through old price and a watermark badge. Because cells are recycled,
 * every bind sets each view's text and visibility again rather than relying on an earlier state.
 */
package com.dravetra.dravetra.ui.recentlyViewed;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class RecentlyViewedListAdapter extends BaseQuickAdapter<RecentlyViewedBean.ProductsBean, BaseViewHolder> {

    public RecentlyViewedListAdapter() {
        super(R.layout.layout_item_category_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentlyViewedBean.ProductsBean item) {
        ImageView imageView = helper.getView(R.id.item_category_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The image height comes from DensityUtil.setCategoryImageHeight and is applied on every
        // bind, so that all cells share one height.
        layoutParams.height = (int) DensityUtil.setCategoryImageHeight(mContext);
        imageView.setLayoutParams(layoutParams);

        ImageLoader.load(mContext, item.getImg_url(), imageView);

        String name = item.getName();
        // setGone with false hides a view. An empty or null name hides the title text, and
        // title_rela is hidden in both branches.
        if (TextUtils.isEmpty(name)) {
            helper.setGone(R.id.item_category_title_tv, false);
            helper.setGone(R.id.title_rela, false);
        } else {
            helper.setGone(R.id.item_category_title_tv, true);
            helper.setGone(R.id.title_rela, false);
        }
        helper.setText(R.id.item_category_title_tv, name);

        helper.setText(R.id.item_category_new_tv, item.getNewprice());
        helper.setText(R.id.item_category_old_tv, item.getOldprice());
        helper.setText(R.id.item_category_image_tv, item.getWatermark());

        TextView textView = helper.getView(R.id.item_category_old_tv);
        // The strike-through flag is set on the old price's paint, and anti-aliasing is kept in
        // the same flags.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // When both prices are equal the old price is hidden, for example "$10" and "$10", or both
        // null, because TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(item.getNewprice(), item.getOldprice())) {
            helper.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
            helper.setGone(R.id.item_category_old_tv, false);
        } else {
            helper.setTextColor(R.id.item_category_new_tv, mContext.getResources().getColor(R.color.color333333));
            helper.setGone(R.id.item_category_old_tv, true);
        }

        // The badge is shown only when the watermark text is non-empty.
        if (TextUtils.isEmpty(item.getWatermark())) {
            helper.setGone(R.id.item_category_image_tv, false);
        } else {
            helper.setGone(R.id.item_category_image_tv, true);
        }
    }
}
