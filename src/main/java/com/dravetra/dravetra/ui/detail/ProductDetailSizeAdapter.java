/*
 * Renders each SKU of a product as a size tag. Commodity links show their raw size in a separate
 * block. Other SKUs become a size chip whose background, text colour and font depend on three
 * things: whether its size equals selectedSize, whether it has inventory, and the stockHidden
 * flag. A pre-order label can appear only on the selected chip. setSelectedSize redraws every row,
 * while the two hide flags apply only to rows bound after they are set.
 */
package com.dravetra.dravetra.ui.detail;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;

public class ProductDetailSizeAdapter extends BaseQuickAdapter<ProductDetailBean.SkuBean, BaseViewHolder> {
    private String selectedSize;
    private boolean stockHidden;
    private boolean preOrderHidden;
    /**
     * The value is compared with each SkuBean.getSize(), not with the local size, so the caller
     * passes the raw size string.
     */
    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
        notifyDataSetChanged();
    }
    /**
     * Unlike setSelectedSize this does not redraw, so rows already on screen keep their old look
     * until the next bind.
     */
    public void setStockHidden(boolean stockHidden) {
        this.stockHidden = stockHidden;
    }
    public void setPreOrderHidden(boolean preOrderHidden) {
        this.preOrderHidden = preOrderHidden;
    }

    public ProductDetailSizeAdapter() {
        super(R.layout.item_detail_size_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.SkuBean item) {
        // setGone with true shows the view and with false hides it, so each branch shows one block
        // and hides the other.
        if (item.isCommodityLink()) {
            helper.setGone(R.id.ll_size, false);
            helper.setGone(R.id.ll_commodity, true);
            helper.setText(R.id.tv_commodity_size, item.getSize());
        } else {
            helper.setGone(R.id.ll_size, true);
            helper.setGone(R.id.ll_commodity, false);
            // Shows the local size label when it is non-empty and the raw size otherwise;
            // selection still matches on the raw size.
            helper.setText(R.id.item_detail_size_tag, TextUtils.isEmpty(item.getLocalSize()) ? item.getSize() : item.getLocalSize());
            TextView tv = helper.getView(R.id.item_detail_size_tag);

            // While stockHidden is true no chip is drawn selected, not even the one matching
            // selectedSize.
            if (item.getSize().equals(selectedSize) && !stockHidden) {
                // selected
                if (!item.isHasInventory()) {
                    helper.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.icon_size_nostock_select);
                    tv.setTextColor(mContext.getResources().getColor(R.color.color999999));
                } else {
                    helper.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.icon_size_select);
                    tv.setTextColor(mContext.getResources().getColor(R.color.color333333));
                }
                tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Bold.otf"));

                // The pre-order label needs preSaleFlag equal to 1, preOrderHidden false and the
                // chip selected; every other chip hides it.
                if (item.getPreSaleFlag() == 1 && !preOrderHidden){
                    helper.setGone(R.id.tv_pre_order, true);
                    helper.setText(R.id.tv_pre_order, item.getPreOrderText());
                } else {
                    helper.setGone(R.id.tv_pre_order, false);
                }

            } else {
                // unselect
                helper.setGone(R.id.tv_pre_order, false);
                // With stockHidden set, every unselected chip takes the no-stock look whatever its
                // inventory.
                if (item.isHasInventory() && !stockHidden) {
                    helper.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.icon_size_unselect);
                    tv.setTextColor(mContext.getResources().getColor(R.color.color333333));
                } else {
                    helper.setBackgroundRes(R.id.item_detail_size_tag, R.drawable.icon_size_nostock_unselect);
                    tv.setTextColor(mContext.getResources().getColor(R.color.color999999));
                }
                tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/Satoshi-Regular.otf"));
            }
        }
    }
}
