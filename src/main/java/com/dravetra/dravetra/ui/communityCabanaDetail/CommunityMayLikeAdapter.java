/*
 * Renders recommended products as list rows: the image, the final price, and the original price
 * struck through when the two differ.
 */
package com.dravetra.dravetra.ui.communityCabanaDetail;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rclayout.RCImageView;

public class CommunityMayLikeAdapter extends BaseQuickAdapter<CommunityProductBean, BaseViewHolder> {


    public CommunityMayLikeAdapter(){
        // Starts with a null list, so rows appear only after data is supplied.
        super(R.layout.item_community_product_may_like, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityProductBean item) {

        // The first row gets the opposite divider flag from every other row.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.divider, true);
        } else {
            holder.setGone(R.id.divider, false);
        }
        RCImageView img = holder.getView(R.id.img);
        ImageLoader.load(mContext, item.getImageUrl(), img);

        // Prices are strings compared with equals, so "10.00" and "10" count as different and the
        // old price is shown. getFinalPrice must be non-null.
        if (item.getFinalPrice().equals(item.getPrice())){
            holder.setGone(R.id.old_price, false);
        } else{
            TextView old_price = holder.getView(R.id.old_price);
            holder.setGone(R.id.old_price, true);
            // setFlags replaces the paint's flags rather than adding to them, leaving only
            // strike-through and anti-alias. The setting stays on that TextView when the holder is
            // reused for another item.
            old_price.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint. ANTI_ALIAS_FLAG);
            old_price.setText(item.getPrice());
        }
        holder.setText(R.id.new_price,item.getFinalPrice());
    }
}
