/*
 * Lists coupon rows in a RecyclerView from a raw list whose elements must be AttendStateBean. Each
 * row shows the coupon name, its condition text and a redeem–expiry range taken from the bean's
 * coupon info, or blank text when that info is null. setItems swaps in a new list and refreshes
 * every row. There is one holder type, inflated from item_dialog_coupon.
 */
package com.dravetra.dravetra.ui.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list; onBindViewHolder casts each element to AttendStateBean, so any other element type
     * throws ClassCastException.
     */
    private List items = new ArrayList<>();
    private Context context;

    /**
     * Keeps the given reference rather than a copy and redraws all rows.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AvailablerHolder.
        AvailablerHolder availablerHolder = (AvailablerHolder) holder;
        AttendStateBean attendStateBean = (AttendStateBean) items.get(position);

        if(attendStateBean.getCouponInfo()!=null){
            availablerHolder.couponName.setText(attendStateBean.getCouponInfo().getCouponName());
            availablerHolder.couponValue.setText(attendStateBean.getCouponInfo().getConditionStr());
            // Joins the two values with a hyphen, so a redeem day A and expired day B give "A-B".
            availablerHolder.couponDescription.setText(attendStateBean.getCouponInfo().getRedeemDay()+"-"+attendStateBean.getCouponInfo().getExpiredDay());
        } else {
            // Clears the texts because a recycled holder may still show the previous coupon.
            availablerHolder.couponName.setText("");
            availablerHolder.couponValue.setText("");
            availablerHolder.couponDescription.setText("");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; the RecyclerView adds the row itself.
        AvailablerHolder holder = new AvailablerHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_coupon, parent, false));
        return holder;
    }

    class AvailablerHolder extends RecyclerView.ViewHolder {
        public FontTextView couponName;
        public FontTextView couponValue;
        public FontTextView couponDescription;
        private LinearLayout itemLayout;

        public AvailablerHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.ll_item_dialog_coupon);
            couponName = itemView.findViewById(R.id.tv_coupon_name);
            couponValue = itemView.findViewById(R.id.tv_coupon_value);
            couponDescription = itemView.findViewById(R.id.tv_coupon_description);

        }
    }
}
