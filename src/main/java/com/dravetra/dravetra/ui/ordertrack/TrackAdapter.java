/*
 * Timeline list of tracking events for one package. convert fills the status, details and time
 * text, using empty strings for blank values. onBindViewHolder then picks the node icon and
 * connector lines by comparing the row's position with size, which callers set to the row count
 * before loading data.
 */
package com.dravetra.dravetra.ui.ordertrack;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.OrderTrackBean;

public class TrackAdapter extends BaseQuickAdapter<OrderTrackBean.TrackDetailsBean, BaseViewHolder> {
    /**
     * Row count used for the first/last styling; it stays 0 until setSize is called.
     */
    public int size =0;

    public TrackAdapter() {
        super(R.layout.item_order_track);
    }

    public void setSize(int size){this.size=size;}

    @Override
    protected void convert(BaseViewHolder holder, OrderTrackBean.TrackDetailsBean bean) {
        if (!TextUtils.isEmpty(bean.getStatusDescription())) {
            holder.setText(R.id.track_status_description, bean.getStatusDescription());
        } else {
            holder.setText(R.id.track_status_description, "");
        }
        if (!TextUtils.isEmpty(bean.getDetails())) {
            holder.setText(R.id.track_details, bean.getDetails());
        } else {
            holder.setText(R.id.track_details, "");
        }
        if (!TextUtils.isEmpty(bean.getDate())) {
            holder.setText(R.id.track_time, bean.getDate());
        } else {
            holder.setText(R.id.track_time, "");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. A holder is therefore reused only for the same
        // position, and the text colour set on row 0 never reaches another row.
        return position;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);

        // The last row is tested first, so with size 1 the single row gets the start icon. With
        // size 3, rows 0, 1 and 2 get end, middle and start.
        if(position==size-1){
            helper.setBackgroundRes(R.id.tract_icon, R.drawable.tract_btn_start);
        }else if(position==0){
            helper.setBackgroundRes(R.id.tract_icon, R.drawable.tract_btn_end);
        }else{
            helper.setBackgroundRes(R.id.tract_icon, R.drawable.tract_btn_middle);
        }

        // With size 1 both connector lines are hidden, and the row-0 text colour branch is not
        // reached.
        if(size==1){
            helper.setVisible(R.id.line_bottom,false);
            helper.setVisible(R.id.line_top,false);
        }else if(position==size-1){
            helper.setVisible(R.id.line_bottom,false);
            helper.setVisible(R.id.line_top,true);
        }else if(position==0){
            helper.setVisible(R.id.line_bottom,true);
            helper.setVisible(R.id.line_top,false);
            TextView tract_status_description =  helper.getView(R.id.track_status_description);
            TextView track_details =  helper.getView(R.id.track_details);
            TextView track_time =  helper.getView(R.id.track_time);
            tract_status_description.setTextColor(Color.parseColor("#555555"));
            track_details.setTextColor(Color.parseColor("#555555"));
            track_time.setTextColor(Color.parseColor("#555555"));
        }else{
            helper.setVisible(R.id.line_bottom,true);
            helper.setVisible(R.id.line_top,true);
        }
    }
}
