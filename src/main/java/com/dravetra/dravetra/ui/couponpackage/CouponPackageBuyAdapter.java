/*
 * Shows the coupons included in a coupon package as RecyclerView rows. Each row shows the coupon's
 * name, code, condition, remark and a validity range. Rows switch between two color schemes
 * depending on whether the coupon is used. Used coupons get a gray background and gray text, a
 * visible used label and a gray line image; the others get the default colors and line. Only the
 * first row shows its divider.
 */
package com.dravetra.dravetra.ui.couponpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CouponPackageBean;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class CouponPackageBuyAdapter extends RecyclerView.Adapter<CouponPackageBuyAdapter.Holder> {

    private Context context;
    /**
     * Held by reference; a null list counts as zero rows.
     */
    private List<CouponPackageBean.CouponListBean> items;

    public CouponPackageBuyAdapter(Context context, List<CouponPackageBean.CouponListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_package_buy, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CouponPackageBean.CouponListBean bean = items.get(position);
        holder.tvCouponName.setText(bean.getCouponName());
        // Visibility is set in both branches because holders are recycled. A holder first shown at
        // position 0 and then reused further down would otherwise keep its divider.
        if (position == 0) {
            holder.viewDivide.setVisibility(View.VISIBLE);
        } else {
            holder.viewDivide.setVisibility(View.GONE);
        }
        holder.tvCouponCode.setText(bean.getCouponCode());
        holder.tvCouponCondition.setText(bean.getConditionStr());
        holder.tvRemark.setText(bean.getRemark());
        // The text is the redeem day, a hyphen, then the expired day, with no spaces between them.
        holder.tvCouponTime.setText(bean.getRedeemDay() + "-" + bean.getExpiredDay());
        // Every view touched in one branch is also set in the other, so a recycled row never keeps
        // the look of its previous coupon. A change to one branch needs the matching change in the
        // other.
        if (bean.isUsed()) {
            //已使用
            holder.tvUsed.setVisibility(View.VISIBLE);
            holder.viewBg.setBackgroundColor(context.getResources().getColor(R.color.colorDEDEDE));
            holder.tvCouponName.setTextColor(context.getResources().getColor(R.color.color999999));
            holder.tvCouponCode.setTextColor(context.getResources().getColor(R.color.color999999));
            holder.tvCouponCondition.setTextColor(context.getResources().getColor(R.color.color999999));
            holder.tvRemark.setTextColor(context.getResources().getColor(R.color.color999999));
            holder.tvCouponTime.setTextColor(context.getResources().getColor(R.color.color999999));
            holder.ivLine.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_coupon_line_gray));
        } else {
            // For an unused coupon the label is hidden, the name gets its own highlight color, and
            // the other texts use a darker gray than in the used state.
            holder.tvUsed.setVisibility(View.GONE);
            holder.viewBg.setBackgroundColor(context.getResources().getColor(R.color.colorF9F3E8));
            holder.tvCouponName.setTextColor(context.getResources().getColor(R.color.colorF47412));
            holder.tvCouponCode.setTextColor(context.getResources().getColor(R.color.color666666));
            holder.tvCouponCondition.setTextColor(context.getResources().getColor(R.color.color666666));
            holder.tvRemark.setTextColor(context.getResources().getColor(R.color.color666666));
            holder.tvCouponTime.setTextColor(context.getResources().getColor(R.color.color666666));
            holder.ivLine.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_coupon_line));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A non-static inner class, so each holder refers to its adapter instance. Its fields are
     * filled by ButterKnife in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.view_divide)
        View viewDivide;
        @BindView(R.id.tv_coupon_name)
        FontTextView tvCouponName;
        @BindView(R.id.tv_coupon_code)
        FontTextView tvCouponCode;
        @BindView(R.id.tv_coupon_condition)
        FontTextView tvCouponCondition;
        @BindView(R.id.tv_coupon_time)
        FontTextView tvCouponTime;
        @BindView(R.id.tv_remark)
        FontTextView tvRemark;
        @BindView(R.id.view_bg)
        View viewBg;
        @BindView(R.id.tv_used)
        FontTextView tvUsed;
        @BindView(R.id.iv_line)
        ImageView ivLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
