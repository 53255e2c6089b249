/*
 * Lists coupon package rules in a RecyclerView, one row per rule, showing the rule's name and
 * condition text. The adapter holds the caller's list by reference, so changes to that list appear
 * only after the adapter is notified. A null list reads as zero rows.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CouponPackageBean;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class CouponPackageAvailableAdapter extends RecyclerView.Adapter<CouponPackageAvailableAdapter.Holder> {

    private Context context;
    private List<CouponPackageBean.CouponPackageRuleListBean> items;

    public CouponPackageAvailableAdapter(Context context, List<CouponPackageBean.CouponPackageRuleListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_package_available, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CouponPackageBean.CouponPackageRuleListBean bean = items.get(position);
        holder.tvName.setText(bean.getCouponRuleName());
        holder.tvCondition.setText(bean.getConditionStr());
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view here rather than an exception.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_remark)
        FontTextView tvRemark;
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_condition)
        FontTextView tvCondition;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means each holder's fields are ready before the first
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
