/*
 * Binds one product cell of a two-column grid. It sizes the image box and title from DensityUtil,
 * pads left and right columns differently, fills in the image, name and prices, and overlays a
 * layer and sign on selected beans. The constructor starts with no data; rows arrive from the
 * fragment through setNewData and addData.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rclayout.RCRelativeLayout;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class CommunityAddItemAdapter extends BaseQuickAdapter<CommunityProductBean, BaseViewHolder> {


    public CommunityAddItemAdapter() {

        super(R.layout.item_community_product, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityProductBean item) {

        // setGone shows the view when passed true and hides it (GONE) when false. Positions 0 and
        // 1, the first grid row, show the border, and later rows hide it.
        if ((helper.getAdapterPosition() == 0) || (helper.getAdapterPosition() == 1)) {
            helper.setGone(R.id.border, true);
        } else {
            helper.setGone(R.id.border, false);
        }

        // Height is computed from the width, and both are cast to int pixels, which drops any
        // fraction.
        double width = DensityUtil.setCommunityProductWidth(mContext);
        double height = DensityUtil.setCommunityProductHeight(mContext, width);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.container);
        // Even positions are the left column. Position 2 gives (2+1)%2 == 1 and gets 16dp of left
        // padding; position 3 gives 0 and gets 4.5dp.
        if ((helper.getAdapterPosition() + 1) % 2 == 1) {
            linearLayout.setPadding(DensityUtil.dip2px(mContext, 16f), 0, 0, 0);
        } else {
            linearLayout.setPadding(DensityUtil.dip2px(mContext, 4.5f), 0, 0, 0);
        }

        RCRelativeLayout rcRelativeLayout = (RCRelativeLayout) helper.getView(R.id.img_rela);
        ViewGroup.LayoutParams layoutParams = rcRelativeLayout.getLayoutParams();
        layoutParams.height = (int) height;
        layoutParams.width = (int) width;
        rcRelativeLayout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = helper.getView(R.id.title).getLayoutParams();
        params.width = (int) width;
        helper.getView(R.id.title).setLayoutParams(params);
        ImageLoader.load(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getProductName());
        // The struck-through old price shows only when both prices are non-empty and differ. If
        // either is empty, old_price is hidden.
        if (!TextUtils.isEmpty(item.getFinalPrice()) && !TextUtils.isEmpty(item.getPrice())) {
            if (item.getFinalPrice().equals(item.getPrice())) {
                helper.setGone(R.id.old_price, false);
            } else {
                helper.setGone(R.id.old_price, true);
                helper.setText(R.id.old_price, item.getPrice());
                ((TextView) helper.getView(R.id.old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            helper.setGone(R.id.old_price, false);
        }

        helper.setText(R.id.new_price, item.getFinalPrice());
        // Both branches are needed because holders are reused for other rows, so an unselected
        // bean must hide the overlay and sign left by a selected one.
        if (item.isSelected()) {
            helper.setGone(R.id.layer_view, true);
            helper.setGone(R.id.sign, true);
        } else {
            helper.setGone(R.id.layer_view, false);
            helper.setGone(R.id.sign, false);
        }
    }
}
