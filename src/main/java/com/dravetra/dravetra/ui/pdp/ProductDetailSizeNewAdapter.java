/*
 * Renders one size chip per SKU on the product detail page. Commodity-link SKUs get a plain text
 * row; other SKUs get a styled size cell. The cell's background and text color come from three
 * adapter-wide flags read during convert: the selected size string, a sold-out switch and a
 * quick-ship hide switch. setSelectedSize rebinds every row itself. setSoldOut and
 * setHideQuickShip only store their flag, so those changes appear when rows are next bound, for
 * example after a later setSelectedSize call.
 */
package com.dravetra.dravetra.ui.pdp;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductDetailBean;

public class ProductDetailSizeNewAdapter extends BaseQuickAdapter<ProductDetailBean.SkuBean, BaseViewHolder> {

    /**
     * Compared against each SKU's getSize(), not its local size, so a match holds even when the
     * cell shows the local label. A null selection matches no SKU.
     */
    private String selectedSize;
    private boolean soldOut;
    private boolean hideQuickShip;

    public ProductDetailSizeNewAdapter() {
        super(R.layout.item_product_detail_size);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.SkuBean item) {
        // Commodity-link items show only their size text in ll_commodity and skip all selection
        // and stock styling.
        if (item.isCommodityLink()) {
            helper.setGone(R.id.fl_size, false);
            helper.setGone(R.id.ll_commodity, true);
            helper.setText(R.id.tv_commodity_size, item.getSize());
        } else {
            helper.setGone(R.id.fl_size, true);
            helper.setGone(R.id.ll_commodity, false);

            // The quick-ship icon shows only when it is not globally hidden and this SKU has local
            // sale stock.
            helper.setVisible(R.id.iv_quick_ship, !hideQuickShip && item.isHasLocalSaleStock());

            // A non-empty local size wins: size "M" with local size "38" shows "38", while an
            // empty local size shows "M".
            helper.setText(R.id.tv_size, TextUtils.isEmpty(item.getLocalSize()) ? item.getSize() : item.getLocalSize());
            TextView textView = helper.getView(R.id.tv_size);
            // Selected styling applies only while not sold out. When soldOut is true, every
            // non-link row falls through to the grey sold-out style, including the selected one.
            if (item.getSize().equals(selectedSize) && !soldOut) {
                helper.setBackgroundRes(R.id.ll_size, R.drawable.shape_product_size_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                // This second setBackgroundRes replaces the select shape, so a selected size with
                // no inventory ends with no_stock_selected while keeping white text.
                if (!item.isHasInventory()) {
                    helper.setBackgroundRes(R.id.ll_size, R.drawable.no_stock_selected);
                }
            } else {
                if (soldOut) {
                    helper.setBackgroundRes(R.id.ll_size, R.drawable.shape_product_size_no_inventory);
                    textView.setTextColor(mContext.getResources().getColor(R.color.colorB5B5B5));
                } else if (item.isHasInventory()) {
                    helper.setBackgroundRes(R.id.ll_size, R.drawable.shape_product_size_inventory);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color1F1F1F));
                } else {
                    helper.setBackgroundRes(R.id.ll_size, R.drawable.shape_product_size_no_inventory);
                    textView.setTextColor(mContext.getResources().getColor(R.color.colorB5B5B5));
                    // Same override pattern: this replaces the no-inventory shape set two lines
                    // up, so the final background is no_stock_unselect with grey text.
                    helper.setBackgroundRes(R.id.ll_size, R.drawable.no_stock_unselect);
                }
            }
        }
    }

    /**
     * Rebinds every row so that both the old and the new selection are restyled.
     */
    public void setSelectedSize(String size) {
        selectedSize = size;
        notifyDataSetChanged();
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setHideQuickShip(boolean hideQuickShip) {
        this.hideQuickShip = hideQuickShip;
    }

}
