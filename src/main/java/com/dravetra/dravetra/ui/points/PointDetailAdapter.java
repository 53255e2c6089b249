/*
 * Binds each point record to one item_recycle_point_detail row, showing its date, description,
 * amount and status text, and styles the row by status. Only pending rows hide point_mark and
 * register a child click on point_linear. PointDetailActivity uses that click to open its info
 * dialog.
 */
package com.dravetra.dravetra.ui.points;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.PointDetailBean;

public class PointDetailAdapter extends BaseQuickAdapter<PointDetailBean.PointDetailStateBean, BaseViewHolder> {
    public PointDetailAdapter() {
        super(R.layout.item_recycle_point_detail);
    }


    @Override
    protected void convert(BaseViewHolder helper, PointDetailBean.PointDetailStateBean item) {
        // A null item leaves the row with whatever the layout or an earlier binding set.
        if (item == null) {
            return;
        }
        helper.setText(R.id.item_point_detail_time, item.getDate_add());
        helper.setText(R.id.item_point_detail_content, item.getDescription());
        helper.setText(R.id.item_point_detail_point, item.getAmount());

        String status = item.getStatus();
        // This match is case-sensitive, unlike the colour checks below. The reason view shows only
        // for these four exact lowercase statuses and is hidden for all others, pending included.
        if ("active".equals(status) || "down".equals(status) || "approved".equals(status) || "declined".equals(status)) {
            helper.setGone(R.id.item_point_detail_reason, false);
        } else {
            helper.setGone(R.id.item_point_detail_reason, true);
        }
        // Pending gets orange status text and a grey amount. Declined or down get the same reddish
        // colour for both. Anything else, including a null status, gets dark grey.
        if ("pending".equalsIgnoreCase(status)) {
            helper.setTextColor(R.id.item_point_detail_reason, mContext.getResources().getColor(R.color.colorOrange));
            helper.setTextColor(R.id.item_point_detail_point, mContext.getResources().getColor(R.color.color999999));
            helper.setGone(R.id.point_mark, true);
            helper.addOnClickListener(R.id.point_linear);
        } else if ("declined".equalsIgnoreCase(status) || "down".equalsIgnoreCase(status)) {
            helper.setTextColor(R.id.item_point_detail_reason, mContext.getResources().getColor(R.color.colorE08C88));
            helper.setTextColor(R.id.item_point_detail_point, mContext.getResources().getColor(R.color.colorE08C88));
        } else {
            helper.setTextColor(R.id.item_point_detail_reason, mContext.getResources().getColor(R.color.color333333));
            helper.setTextColor(R.id.item_point_detail_point, mContext.getResources().getColor(R.color.color333333));
        }

        // The raw status string is the text set here, whether or not the view is visible.
        helper.setText(R.id.item_point_detail_reason, status);

    }

    // Each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
