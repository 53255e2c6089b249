/*
 * Draws one indicator row for each ProductVideoImgBean. The first row sets its view_line
 * differently from the rest, and the row at selectedPosition shows iv_black instead of iv_white.
 * setSelectedPosition stores the index and redraws every row, so the highlight moves without
 * touching the data.
 */
package com.dravetra.dravetra.ui.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductVideoImgBean;

public class ProductDetailCircleAdapter extends BaseQuickAdapter<ProductVideoImgBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until it is set. An index outside the list
     * highlights no row.
     */
    private int selectedPosition;

    public ProductDetailCircleAdapter() {
        super(R.layout.item_product_detail_circle);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductVideoImgBean productVideoImgBean) {
        if (holder.getAbsoluteAdapterPosition() == 0) {
            holder.setGone(R.id.view_line, false);
        } else {
            holder.setGone(R.id.view_line, true);
        }
        if (selectedPosition == holder.getAbsoluteAdapterPosition()) {
            holder.setVisible(R.id.iv_white, false);
            holder.setVisible(R.id.iv_black, true);
        } else {
            holder.setVisible(R.id.iv_white, true);
            holder.setVisible(R.id.iv_black, false);
        }
    }
}
