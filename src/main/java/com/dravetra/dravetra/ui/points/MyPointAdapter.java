/*
 * Draws each redeem tier from its price and point labels, and enables or greys out its exchange
 * button by comparing the tier's cost with totalPoint. Changing the total with setTotalPoint
 * redraws every row. Taps on the exchange button go to the hosting activity's child click
 * listener. For example, with a total of 700, the 500 tier is yellow and enabled and the 1000 tier
 * is grey and disabled.
 */
package com.dravetra.dravetra.ui.points;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.MyPointBean;

public class MyPointAdapter extends BaseQuickAdapter<MyPointBean, BaseViewHolder> {

    private long totalPoint;

    public void setTotalPoint(long totalPoint) {
        this.totalPoint = totalPoint;
        // Refreshes all rows, because each row's enabled state depends on the new total.
        notifyDataSetChanged();
    }

    public MyPointAdapter() {
        super(R.layout.item_my_point);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPointBean info) {
        View rootView = helper.getView(R.id.point_recycler_parent);

        helper.setText(R.id.point_us_price, info.getPointPrice());
        helper.setText(R.id.point_need_point, info.getPointNeed());
        TextView select = (TextView) helper.getView(R.id.point_exchange);

        // Each branch sets every property again, because recycled holders still carry the state of
        // the row they showed before.
        if (totalPoint >= info.getPoint()) {
            rootView.setBackgroundResource(R.drawable.item_point_yellow);
            helper.setText(R.id.point_exchange, mContext.getString(R.string.item_point_select_true));
            // A disabled button takes no clicks, so the child click listener never fires for a
            // tier the user cannot afford.
            helper.setEnabled(R.id.point_exchange, true);
            select.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            helper.setTextColor(R.id.point_need_point, mContext.getResources().getColor(R.color.colorOrange));
            helper.setTextColor(R.id.point_voucher, mContext.getResources().getColor(R.color.color333333));
        } else {
            rootView.setBackgroundResource(R.drawable.item_point_gray);
            helper.setText(R.id.point_exchange, mContext.getString(R.string.item_point_select_false));
            helper.setEnabled(R.id.point_exchange, false);
            select.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            helper.setTextColor(R.id.point_need_point, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.point_voucher, mContext.getResources().getColor(R.color.color999999));
        }

        helper.addOnClickListener(R.id.point_exchange);
    }

}
