/*
 * Draws one list row per carrier, showing its name and shipping price, and checks the radio button
 * of the row whose new-carrier id equals the cart's current carrier id.
 */
package com.dravetra.dravetra.ui.shipmethod;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.LogisticsListBean;

public class ShipMethodAdapter extends BaseQuickAdapter<LogisticsListBean.CarriersBean, BaseViewHolder> {

    /**
     * Id of the cart's current carrier. While it is null, equals never matches, so no row is
     * checked.
     */
    private String idCarrier;

    public ShipMethodAdapter() {
        super(R.layout.item_ship_method);
    }

    public void setIdCarrier(String idCarrier) {
        this.idCarrier = idCarrier;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean.CarriersBean item) {
        helper.setText(R.id.item_ship_method_name, item.getName());
        helper.setText(R.id.item_ship_method_price, item.getShipping_price());
        // Both branches set the checked state because row views are recycled. Without the else
        // branch, a reused row would keep an earlier check.
        if (item.getId_new_carrier().equals(idCarrier)) {
            helper.setChecked(R.id.rb_ship_method, true);
        } else {
            helper.setChecked(R.id.rb_ship_method, false);
        }
    }
}
