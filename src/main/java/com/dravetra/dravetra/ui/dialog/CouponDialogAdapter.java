/*
 * Feeds a vertical list of coupon rows. Each row shows a name, an optional condition, a copyable
 * code, a product-scope rule text and a countdown to the coupon's end time. Colors come from three
 * strings given at construction and are parsed on every bind. If any parse fails, a fixed set of
 * resource and literal colors is used instead. The countdown reads currentTime, which the owner
 * must set through setCurrentTime and refresh itself; a rebind that carries a payload repeats the
 * countdown step. Taps on a row's code area reach the registered listener, throttled.
 */
package com.dravetra.dravetra.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CouponPopupBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.ExpandableTextView2;
import com.dravetra.dravetra.core.widget.ExpandableTextView4List;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CouponDialogAdapter extends RecyclerView.Adapter<CouponDialogAdapter.Holder> {

    private Context context;
    /**
     * Raw list whose elements are cast to CouponPopupBean.CouponsBean on bind; a null list counts
     * as zero items.
     */
    private List coupons;

    /**
     * Color strings in a form Color.parseColor accepts. couponTextBgColor paints text and the copy
     * icon, popupBgColor paints the circles, the dashed line and the countdown boxes, and
     * couponBgColor paints the row background.
     */
    private String couponBgColor;
    private String couponTextBgColor;
    private String popupBgColor;

    private OnItemClickListener onItemClickListener;
    /**
     * Receives the tapped coupon's code. The listener field is read at click time, so a listener
     * set after binding still gets later taps.
     */
    public interface OnItemClickListener {
        void onItemClick(String couponCode);
    }

    /**
     * Reference instant in epoch milliseconds for every countdown. It stays 0 until setCurrentTime
     * is called, and in that case the remaining time equals the raw end time.
     */
    private long currentTime;
    /**
     * Unit sizes in milliseconds. Each product is computed as an int and then widened; the
     * largest, 86,400,000, still fits in an int.
     */
    private long dayMillis = 1000 * 60 * 60 * 24;
    private long hourMillis = 1000 * 60 * 60;
    private long minuteMillis = 1000 * 60;
    private long secondMillis = 1000;

    public CouponDialogAdapter(Context context, List coupons, String couponBgColor, String couponTextBgColor , String  popupBgColor) {
        this.context = context;
        this.coupons = coupons;

        this.couponBgColor = couponBgColor;
        this.couponTextBgColor = couponTextBgColor;
        this.popupBgColor = popupBgColor;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_dialog, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final CouponPopupBean.CouponsBean coupon = (CouponPopupBean.CouponsBean)coupons.get(position);

        holder.tvName.setText(coupon.getCouponName());
        // The label comes from a translation key, so the text reads as the translated label, a
        // colon, then the code.
        holder.tvCode.setText(LanguageChangeManager.getInstance().translate("popup_coupon_code")+":"+coupon.getCouponCode());

        // A null or empty condition hides the view. The visible branch resets visibility because a
        // recycled row may have hidden it earlier.
        if(TextUtils.isEmpty(coupon.getConditionStr())){
            holder.tvCondition.setVisibility(View.GONE);
        } else {
            holder.tvCondition.setVisibility(View.VISIBLE);
            holder.tvCondition.setText(coupon.getConditionStr());
        }

        // Passes in the expand flag stored on the bean, so a recycled row shows this coupon's own
        // collapsed or expanded state rather than the previous coupon's.
        if(coupon.isAllFoods()) {
             holder.etvRule.setText(LanguageChangeManager.getInstance().translate("popup_coupon_allProducts"),coupon.isExpand());
        } else {
             holder.etvRule.setText(LanguageChangeManager.getInstance().translate("popup_coupon_partialProducts"),coupon.isExpand());
        }
         // Writes each toggle back to the bean, which is the only place the state survives a
         // rebind.
         holder.etvRule.setOnDrawClickListener(new ExpandableTextView2.OnDrawClickListener() {
         @Override public void onDrawClick(boolean isExpand) {
             coupon.setExpand(isExpand);
           }
         });

        // Any exception from parsing a color, including one from a null or malformed string, jumps
        // to the fallback block. That block repaints every view this block touches. So a failure
        // midway, for example only couponBgColor being bad at the last step, still leaves the
        // whole row in fallback colors.
        try {
            holder.tvName.setTextColor(Color.parseColor(couponTextBgColor));
            holder.tvCondition.setTextColor(Color.parseColor(couponTextBgColor));
            holder.tvCode.setTextColor(Color.parseColor(couponTextBgColor));
            // The icon is tinted with a color filter. Next, the circle and line views are cast to
            // GradientDrawable, so their layout backgrounds must be shape drawables. The line gets
            // a 1dp stroke drawn as 4dp dashes with 2dp gaps, in the argument order setStroke
            // takes.
            holder.ivCopy.setColorFilter(Color.parseColor(couponTextBgColor));
            //-------> 设置No.1颜色
            ((GradientDrawable) holder.viewCircle1.getBackground()).setColor(Color.parseColor(popupBgColor));
            //-------> 设置No.2颜色
            ((GradientDrawable) holder.viewCircle2.getBackground()).setColor(Color.parseColor(popupBgColor));

            //-------> 设置边框宽度 虚线间隔 虚线长度


            ((GradientDrawable) holder.viewLine.getBackground()).setStroke(DensityUtil.dip2px(context,1),Color.parseColor(popupBgColor),DensityUtil.dip2px(context,4),DensityUtil.dip2px(context,2));

            holder.tvExpire.setTextColor(Color.parseColor(couponTextBgColor));

            // Each countdown number sits on a box in popupBgColor, the same color as the circles
            // and the dashed line.
            holder.tvDay.setTextColor(Color.parseColor(couponTextBgColor));
            holder.tvDay.setBackgroundColor(Color.parseColor(popupBgColor));
            holder.tvDayTip1.setTextColor(Color.parseColor(couponTextBgColor));
            holder.tvDayTip2.setTextColor(Color.parseColor(couponTextBgColor));

            holder.tvHour.setTextColor(Color.parseColor(couponTextBgColor));
            holder.tvHour.setBackgroundColor(Color.parseColor(popupBgColor));
            holder.tvHourTip1.setTextColor(Color.parseColor(couponTextBgColor));
            holder.tvHourTip2.setTextColor(Color.parseColor(couponTextBgColor));

            holder.tvMinute.setTextColor(Color.parseColor(couponTextBgColor));
            holder.tvMinute.setBackgroundColor(Color.parseColor(popupBgColor));
            holder.tvMinuteTip1.setTextColor(Color.parseColor(couponTextBgColor));
            holder.tvMinuteTip2.setTextColor(Color.parseColor(couponTextBgColor));

            holder.tvSecond.setTextColor(Color.parseColor(couponTextBgColor));
            holder.tvSecond.setBackgroundColor(Color.parseColor(popupBgColor));
            holder.tvSecondTip1.setTextColor(Color.parseColor(couponTextBgColor));

            holder.viewBg.setBackgroundColor(Color.parseColor(couponBgColor));

        } catch (Exception ex){
            // Fallback colors: one color resource for text and the icon, one fixed literal for the
            // circles, the line and the countdown boxes, and the white resource for the row
            // background.
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.tvCondition.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.tvCode.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.ivCopy.setColorFilter(context.getResources().getColor(R.color.colorD72263));

            //-------> 设置No.1颜色
            ((GradientDrawable) holder.viewCircle1.getBackground()).setColor(Color.parseColor("#FFEDE6"));
            //-------> 设置No.2颜色
            ((GradientDrawable) holder.viewCircle2.getBackground()).setColor(Color.parseColor("#FFEDE6"));

            //-------> 设置边框宽度 虚线间隔 虚线长度


            ((GradientDrawable) holder.viewLine.getBackground()).setStroke(DensityUtil.dip2px(context,1),Color.parseColor("#FFEDE6"),DensityUtil.dip2px(context,4),DensityUtil.dip2px(context,2));

            holder.tvExpire.setTextColor(context.getResources().getColor(R.color.colorD72263));

            holder.tvDay.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.tvDay.setBackgroundColor(Color.parseColor("#FFEDE6"));
            holder.tvDayTip1.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.tvDayTip2.setTextColor(context.getResources().getColor(R.color.colorD72263));

            holder.tvHour.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.tvHour.setBackgroundColor(Color.parseColor("#FFEDE6"));
            holder.tvHourTip1.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.tvHourTip2.setTextColor(context.getResources().getColor(R.color.colorD72263));

            holder.tvMinute.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.tvMinute.setBackgroundColor(Color.parseColor("#FFEDE6"));
            holder.tvMinuteTip1.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.tvMinuteTip2.setTextColor(context.getResources().getColor(R.color.colorD72263));

            holder.tvSecond.setTextColor(context.getResources().getColor(R.color.colorD72263));
            holder.tvSecond.setBackgroundColor(Color.parseColor("#FFEDE6"));
            holder.tvSecondTip1.setTextColor(context.getResources().getColor(R.color.colorD72263));

            holder.viewBg.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }

        // The end time is a string of epoch milliseconds. A non-numeric value throws
        // NumberFormatException here, outside the color try block.
        long end = Long.parseLong(coupon.getValidEndTime());
        long leftTime = end - currentTime;
        // Splits the remaining time into days, hours, minutes and seconds by repeated division and
        // remainder. For example, 90,061,000 ms gives 1 day with 3,661,000 left, then 1 hour with
        // 61,000 left, then 1 minute with 1,000 left, then 1 second, shown as 01 01 01 01. A past
        // end time makes leftTime negative, so every quotient is at most 0 and all four values
        // stay 0.
        int day = 0;
        if (leftTime / dayMillis > 0){
            day = (int)(leftTime / dayMillis);
            leftTime = leftTime % dayMillis;
        }
        int hour = 0;
        if (leftTime / hourMillis > 0){
            hour = (int)(leftTime / hourMillis);
            leftTime = leftTime % hourMillis;
        }
        int minute = 0;
        if (leftTime / minuteMillis > 0){
            minute = (int)(leftTime / minuteMillis);
            leftTime = leftTime % minuteMillis;
        }
        // Milliseconds below a full second are dropped, so 59,999 ms shows 0 minutes and 59
        // seconds.
        int second = 0;
        if (leftTime / secondMillis > 0){
            second = (int)(leftTime / secondMillis);
        }
        holder.tvDay.setText(formatTwoDigits(day));
        holder.tvHour.setText(formatTwoDigits(hour));
        holder.tvMinute.setText(formatTwoDigits(minute));
        holder.tvSecond.setText(formatTwoDigits(second));

        // throttleFirst passes the first tap and drops any further taps within 500 ms of it.
        RxView.clicks(holder.llCode)
                .throttleFirst(500  , TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if(onItemClickListener != null) {
                            onItemClickListener.onItemClick(coupon.getCouponCode());
                        }
                    }
                });
    }

    /**
     * RecyclerView calls this overload for every bind. The superclass version delegates to the
     * two-argument bind, so each row is fully rebound first. When payloads are present, as on the
     * fragment's per-second refresh, the countdown is then recomputed from the latest currentTime
     * using the same steps as the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if(payloads != null && payloads.size() > 0) {
            final CouponPopupBean.CouponsBean coupon = (CouponPopupBean.CouponsBean)coupons.get(position);

            long end = Long.parseLong(coupon.getValidEndTime());
            long leftTime = end - currentTime;
            int day = 0;
            if (leftTime / dayMillis > 0){
                day = (int)(leftTime / dayMillis);
                leftTime = leftTime % dayMillis;
            }
            int hour = 0;
            if (leftTime / hourMillis > 0){
                hour = (int)(leftTime / hourMillis);
                leftTime = leftTime % hourMillis;
            }
            int minute = 0;
            if (leftTime / minuteMillis > 0){
                minute = (int)(leftTime / minuteMillis);
                leftTime = leftTime % minuteMillis;
            }
            int second = 0;
            if (leftTime / secondMillis > 0){
                second = (int)(leftTime / secondMillis);
            }
            holder.tvDay.setText(formatTwoDigits(day));
            holder.tvHour.setText(formatTwoDigits(hour));
            holder.tvMinute.setText(formatTwoDigits(minute));
            holder.tvSecond.setText(formatTwoDigits(second));
        }
    }

    /**
     * Pads values below 10 with one zero. 7 gives "07" and 10 gives "10", while a day count of 123
     * gives "123", so the field can grow past two digits.
     */
    private String formatTwoDigits(int time){
        if(time >= 10) {
            return time + "";
        }
        return "0" + time;
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Does not refresh any rows itself; callers must notify the adapter afterwards for the
     * countdown to change on screen.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The generated binding fills the view references when ButterKnife.bind runs in the
     * constructor, so every field is set before the adapter's first bind.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_bg)
        View viewBg;

        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_condition)
        FontTextView tvCondition;

        @BindView(R.id.ll_code)
        LinearLayout llCode;
        @BindView(R.id.tv_code)
        FontTextView tvCode;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;

        @BindView(R.id.view_circle_1)
        View viewCircle1;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.view_circle_2)
        View viewCircle2;

        @BindView(R.id.tv_expire)
        FontTextView tvExpire;
        @BindView(R.id.tv_day)
        FontTextView tvDay;
        @BindView(R.id.tv_day_tip1)
        FontTextView tvDayTip1;
        @BindView(R.id.tv_day_tip2)
        FontTextView tvDayTip2;

        @BindView(R.id.tv_hour)
        FontTextView tvHour;
        @BindView(R.id.tv_hour_tip1)
        FontTextView tvHourTip1;
        @BindView(R.id.tv_hour_tip2)
        FontTextView tvHourTip2;

        @BindView(R.id.tv_minute)
        FontTextView tvMinute;
        @BindView(R.id.tv_minute_tip1)
        FontTextView tvMinuteTip1;
        @BindView(R.id.tv_minute_tip2)
        FontTextView tvMinuteTip2;

        @BindView(R.id.tv_second)
        FontTextView tvSecond;
        @BindView(R.id.tv_second_tip1)
        FontTextView tvSecondTip1;

        @BindView(R.id.etv_rule)
        ExpandableTextView4List etvRule;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
