/*
 * Shows a product's color swatches, loading each commodity's icon into a circular image. The
 * swatch whose skc code equals the selected code gets the checked background and every other
 * swatch gets the unchecked one. A commodity without stock shows the line view over its swatch.
 */
package com.dravetra.dravetra.ui.pdp;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.CircleImageView;

public class ProductDetailColorNewAdapter extends BaseQuickAdapter<ProductDetailBean.CommodityBean, BaseViewHolder> {

    private String selectedSkcCode;

    public ProductDetailColorNewAdapter() {
        super(R.layout.item_product_detail_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.CommodityBean item) {
        CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.iv_color);
        ImageLoader.load(mContext, item.getIconPath(), circleImageView);

        // An empty or null skc code never matches, and a null selected code matches nothing, so
        // then no swatch is highlighted.
        if (!TextUtils.isEmpty(item.getSkcCode()) && item.getSkcCode().equals(selectedSkcCode)) {
            helper.setBackgroundRes(R.id.view_container, R.drawable.shape_product_color_check);
        }else {
            helper.setBackgroundRes(R.id.view_container, R.drawable.shape_product_color_uncheck);
        }

        helper.getView(R.id.view_line).setVisibility(item.isHaveStock() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only stores the code; the highlight moves when the rows are bound again.
     */
    public void setSelectedSkcCode(String select) {
        selectedSkcCode = select;
    }
}
