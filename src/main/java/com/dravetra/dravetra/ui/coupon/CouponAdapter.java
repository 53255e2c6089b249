/*
 * Recycler adapter that renders each CouponBean.UsableBean into layout_item_discount_coupon,
 * copying its text fields and then choosing one of two colour schemes from the item's be_overdue
 * flag.
 */
package com.dravetra.dravetra.ui.coupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CouponBean;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.UsableBean, BaseViewHolder> {
    /**
     * Background drawables for the two states: drawable for items whose flag is true, oldDrawable
     * for items whose flag is false.
     */
    private int drawable;
    private int oldDrawable;

    public CouponAdapter() {
        super(R.layout.layout_item_discount_coupon);
        drawable = R.drawable.ic_discountcoupon;
        oldDrawable = R.drawable.ic_discountcoupon_beoverdue;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.UsableBean item) {
        helper.setText(R.id.item_coupon_reduction_percent, item.getReduction_display());
        helper.setText(R.id.item_coupon_name, item.getName());
        helper.setText(R.id.item_coupon_reduction_amount, item.getMinimum_amount());
        helper.setText(R.id.item_coupon_date, item.getTitle());
        // Start and end dates are joined with " - "; a null date appears as the text null, since
        // Java string concatenation converts it that way.
        helper.setText(R.id.item_coupon_from_to, item.getDate_from() + " - " + item.getDate_to());
        // CouponActivity sets this flag to true for usable coupons, so true gives the coloured
        // background with mixed text colours, and false greys out every text field and uses the
        // other background.
        if (item.isBe_overdue()) {
            helper.setBackgroundRes(R.id.item_coupon_reduction_relative, drawable);
            helper.setTextColor(R.id.item_coupon_reduction_percent, mContext.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.item_coupon_name, mContext.getResources().getColor(R.color.colorF4A602));
            helper.setTextColor(R.id.item_coupon_reduction_amount, mContext.getResources().getColor(R.color.colorBlack));
            helper.setTextColor(R.id.item_coupon_from_to, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.item_coupon_date, mContext.getResources().getColor(R.color.color333333));
        } else {
            helper.setBackgroundRes(R.id.item_coupon_reduction_relative, oldDrawable);
            helper.setTextColor(R.id.item_coupon_reduction_percent, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.item_coupon_name, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.item_coupon_reduction_amount, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.item_coupon_from_to, mContext.getResources().getColor(R.color.color999999));
            helper.setTextColor(R.id.item_coupon_date, mContext.getResources().getColor(R.color.color999999));
        }
    }
}
