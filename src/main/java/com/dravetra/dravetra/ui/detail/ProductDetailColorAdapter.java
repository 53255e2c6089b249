/*
 * Draws one round colour swatch per product colour variant and marks the one whose SKC code
 * matches the code given to setSelectedSkcCode. A selected swatch is drawn smaller with a stroke
 * background. An out-of-stock swatch shows the line view and the extra layout. Callers set the
 * selected code and then refresh the list so that convert runs again with it.
 */
package com.dravetra.dravetra.ui.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;

public class ProductDetailColorAdapter extends BaseQuickAdapter<ProductDetailBean.CommodityBean, BaseViewHolder> {

    /**
     * Code of the chosen variant. While it is null or matches no item, no swatch is drawn as
     * selected.
     */
    private String selectedSkcCode;

    public ProductDetailColorAdapter() {
        super(R.layout.item_detail_color_tag);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductDetailBean.CommodityBean item) {
        CircleImageView circleImageView = baseViewHolder.getView(R.id.item_detail_color_tag);
        ImageLoader.load(mContext, item.getIconPath(), circleImageView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleImageView.getLayoutParams();
        View line = baseViewHolder.getView(R.id.line);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) line.getLayoutParams();
        // Items with an empty code never count as selected. A selected item gets a 20dp icon and a
        // 22dp line with the stroke background. Any other item gets a 24dp icon and a 26dp line,
        // and its background is cleared with 0. In both cases the line is 2dp wider than the icon.
        if (!TextUtils.isEmpty(item.getSkcCode()) && item.getSkcCode().equals(selectedSkcCode)) {
            layoutParams.width = DensityUtil.dip2px(mContext, 20);
            layoutParams.height = DensityUtil.dip2px(mContext, 20);
            baseViewHolder.setBackgroundRes(R.id.item_detail_color_bg, R.drawable.stroke_detail_select_bg);
            params1.width = DensityUtil.dip2px(mContext, 22);
            params1.height = DensityUtil.dip2px(mContext, 22);
        } else {
            layoutParams.width = DensityUtil.dip2px(mContext, 24);
            layoutParams.height = DensityUtil.dip2px(mContext, 24);
            baseViewHolder.setBackgroundRes(R.id.item_detail_color_bg, 0);
            params1.width = DensityUtil.dip2px(mContext, 26);
            params1.height = DensityUtil.dip2px(mContext, 26);
        }

        // BaseViewHolder.setGone shows the view when passed true. An item in stock therefore hides
        // both the line and the layout, and an item out of stock shows both.
        if (item.isHaveStock()) {
            line.setVisibility(View.GONE);
            baseViewHolder.setGone(R.id.layout, false);
        } else {
            line.setVisibility(View.VISIBLE);
            baseViewHolder.setGone(R.id.layout, true);
        }
    }

    /**
     * Only stores the code. Rows already bound keep their look until the adapter rebinds them.
     */
    public void setSelectedSkcCode(String selectedSkcCode) {
        this.selectedSkcCode = selectedSkcCode;
    }
}
