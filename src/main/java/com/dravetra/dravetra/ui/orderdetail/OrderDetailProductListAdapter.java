/*
 * Binds each product of an order detail to one list row, showing its name, quantity, size, color,
 * price and image, plus a review button whose visibility follows a single flag shared by the whole
 * adapter.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.OrderDetailBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class OrderDetailProductListAdapter extends BaseQuickAdapter<OrderDetailBean.ProductsBean, BaseViewHolder> {
    /**
     * Starts false, and only setNeed_Review turns it on; nothing sets it back, and rows bound
     * earlier keep their button state until they are bound again.
     */
    private boolean need_Review = false;


    public OrderDetailProductListAdapter() {
        super(R.layout.layout_item_order_detail_product_list);
    }

    public void setNeed_Review() {
        this.need_Review = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ProductsBean item) {

        helper.setText(R.id.item_order_detail_product_title_tv, item.getName())
                .setText(R.id.item_order_detail_product_qty_tv, "x" + item.getQuantity())
                .setText(R.id.item_order_detail_product_size_tv, "Size：" + item.getSize())
                .setText(R.id.item_order_detail_product_color_tv, "Color：" + item.getColor())
                .setText(R.id.item_order_detail_product_price_tv, item.getPrice());
        ImageLoader.load(mContext, item.getImg_url(), (ImageView) helper.getView(R.id.item_order_detail_product_img));


        // In this adapter's helper, setGone's boolean means visible, so the review button appears
        // only once need_Review is true.
        if (need_Review)
            helper.setGone(R.id.review_btn, true);
        else
            helper.setGone(R.id.review_btn, false);

        helper.addOnClickListener(R.id.review_btn);


    }
}
