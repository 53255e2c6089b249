/*
 * Binds CommunityProductBean items into product rows that show a name, prices and an image. The
 * adapter starts with no data, and rows come from BaseQuickAdapter's list. convert sets each row's
 * divider from its adapter position and shows a struck-through old price only when it differs from
 * the final price.
 */
package com.dravetra.dravetra.ui.communityCommon;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class CommunityCommonProductAdapter extends BaseQuickAdapter<CommunityProductBean, BaseViewHolder> {

    public CommunityCommonProductAdapter() {
        super(R.layout.item_community_common_product, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityProductBean item) {
        // The divider flag depends on adapter position: the first row passes true to setGone and
        // every other row passes false.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.divider, true);
        } else {
            helper.setGone(R.id.divider, false);
        }
        helper.setText(R.id.product_name, item.getProductName());
        // Uses equals, so getFinalPrice must not be null. Equal prices pass false for the
        // old-price view; differing ones pass true and draw it with a line through it.
        if (item.getFinalPrice().equals(item.getPrice())) {
            helper.setGone(R.id.old_price, false);
        } else {
            TextView tv_old_price = helper.getView(R.id.old_price);
            helper.setGone(R.id.old_price, true);
            // 设置中间横线
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Prices get a dollar sign prefixed to the raw value with no formatting, so a price of
            // 19.9 displays as $19.9.
            tv_old_price.setText("$" + item.getPrice());
        }
        helper.setText(R.id.new_price, "$" + item.getFinalPrice());
        ImageLoader.load(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.img));
    }
}
