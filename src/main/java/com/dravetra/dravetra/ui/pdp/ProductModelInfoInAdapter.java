/*
 * Draws a row of indicator bars, one per ModelResponse, and highlights the bar at
 * selectedPosition. The bars share a fixed 84dp total width, and every bar except the last is
 * followed by a divider.
 */
package com.dravetra.dravetra.ui.pdp;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class ProductModelInfoInAdapter extends BaseQuickAdapter<ModelResponse, BaseViewHolder> {

    /**
     * Compared with each holder's layout position. The setter does not trigger a rebind.
     */
    private int selectedPosition = 0;

    public ProductModelInfoInAdapter() {
        super(R.layout.item_product_model_info_in);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelResponse item) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.view_line).getLayoutParams();
        // Width is (84dp in px − 4 × count) / count, using integer division. At 3x density, 84dp
        // is 252px, so 3 items give (252 − 12) / 3 = 80px each. The 4 per item is subtracted in
        // raw pixels, not dp.
        layoutParams.width = (DensityUtil.dip2px(mContext, 84.0f) - (getData().size() * 4)) / getData().size();

        int layoutPosition = helper.getLayoutPosition();

        // BRVAH's setGone takes a visible flag, so false hides the view. The last bar therefore
        // drops its trailing divider, while every other bar shows one.
        if (getData().size() - 1 == layoutPosition) {
            helper.setGone(R.id.view_divide, false);
        } else {
            helper.setGone(R.id.view_divide, true);
        }

        helper.setBackgroundRes(R.id.view_line, layoutPosition == selectedPosition ? R.drawable.shape_product_model_info_select : R.drawable.shape_product_model_info_unselect);
    }

    /**
     * Only stores the index. Bars restyle when they are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
