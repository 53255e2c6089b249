/*
 * Binds a coupon list to a RecyclerView using three row kinds picked from each bean's getType(): 0
 * is a selectable coupon drawn in orange with a check icon, 1 is a header row, and any other type
 * is a grey row with no check icon and no click handler. Type-2 rows appear only while the shared
 * expanded flag is true, and the header flips that flag when expandable is set. Each coupon bean
 * keeps its own expanded flag, which controls whether its description is one line or many. Every
 * toggle calls notifyDataSetChanged, so all rows are rebound from this state. A click on a type-0
 * row reports the coupon code, or an empty string for the already-selected one, to the registered
 * listener.
 */
package com.dravetra.dravetra.ui.coupon;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.List;

public class CouponSelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Raw list whose items are cast to CouponListBean.ListBean in getItemViewType and
     * onBindViewHolder, so any other element type fails with a ClassCastException.
     */
    private List couponList;
    /**
     * Compared with each bean's id to choose the check icon; it is set only in the constructor, so
     * the checked row changes only when a new adapter is built.
     */
    private String selectedId;
    /**
     * When true, type-2 rows get WRAP_CONTENT height and are visible; when false they are
     * collapsed to zero height. The header click flips it.
     */
    private boolean expanded;
    /**
     * 不可用优惠券列表是否可以展开
     */
    private boolean expandable;

    /**
     * Until a listener is set, taps on type-0 rows do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    private OnItemClickListener itemClickListener;

    /**
     * The changColor argument is stored as expandable.
     */
    public CouponSelfAdapter(Context context, List couponList, boolean expanded, String selectedId, boolean changColor) {
        this.context = context;
        this.couponList = couponList;
        this.expanded = expanded;
        this.selectedId = selectedId;
        this.expandable = changColor;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return couponList == null ? 0 : couponList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 and 1 map to themselves and every other value maps to 2; for example, type 5 is
        // drawn as a grey row.
        if(((CouponListBean.ListBean)couponList.get(position)).getType() == 0) {
            return 0;
        } else if(((CouponListBean.ListBean)couponList.get(position)).getType() == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the bean, and onCreateViewHolder built this holder for the
        // same type, so the casts below match.
        switch (getItemViewType(position)) {
            case 0:
            {
                final AvailablerHolder availablerHolder = (AvailablerHolder)holder;
                    final CouponListBean.ListBean bean = (CouponListBean.ListBean) couponList.get(position);
                    availablerHolder.rootView.setVisibility(View.VISIBLE);
                    availablerHolder.typeText.setText(bean.getCode());
                    availablerHolder.ruleText.setText(bean.getTitle());
                    if(!TextUtils.isEmpty(bean.getMaxDiscountDesc())) {
                        availablerHolder.discountLayout.setVisibility(View.VISIBLE);
                        availablerHolder.discountText.setText(bean.getMaxDiscountDesc());
                    } else {
                        availablerHolder.discountLayout.setVisibility(View.GONE);
                    }
                    // Setting the text fires the holder's TextWatcher, which updates ellipsized;
                    // this must happen before the single-line check further down reads that flag.
                    availablerHolder.descriptionText.setText(bean.getConditionStr());
                    // Concatenates the two values with " - ", so a start of "A" and an end of "B"
                    // show as "A - B".
                    availablerHolder.expireText.setText(bean.getStartTime()+" - "+bean.getEndTime());
                    availablerHolder.rangeText.setText(bean.getRemark());
                    availablerHolder.typeText.setTextColor(context.getResources().getColor(R.color.colorF47412));
                    availablerHolder.ruleText.setTextColor(context.getResources().getColor(R.color.colorF47412));
                    availablerHolder.descriptionText.setTextColor(context.getResources().getColor(R.color.color666666));
                    availablerHolder.descIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle));
                    availablerHolder.expireIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle));
                    availablerHolder.discountImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle));
                    availablerHolder.expireText.setTextColor(context.getResources().getColor(R.color.color666666));
                    availablerHolder.discountText.setTextColor(context.getResources().getColor(R.color.color666666));
                    availablerHolder.codeBg.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_code_bg));
                    availablerHolder.rangeText.setTextColor(context.getResources().getColor(R.color.color666666));
                    availablerHolder.unableLayout.setVisibility(View.GONE);
                    availablerHolder.bgView.setBackgroundColor(context.getResources().getColor(R.color.colorF9F3E8));
                    availablerHolder.lineImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_coupon_line));
                    // Show the arrow only once the description has been laid out and overflows
                    availablerHolder.descriptionText.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after the current bind returns and replaces the visibility the
                            // TextWatcher set during setText.
                            availablerHolder.arrowImage.setVisibility(availablerHolder.descriptionText.isTextOverflowing() ? View.VISIBLE : View.GONE);
                        }
                    });
                    availablerHolder.checkedIcon.setVisibility(View.VISIBLE);
                    // TextUtils.equals treats two nulls as equal, so a null selectedId marks any
                    // bean whose id is null as checked.
                    if(TextUtils.equals(bean.getId(), selectedId)) {
                        availablerHolder.checkedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_coupon_check));
                    } else {
                        availablerHolder.checkedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_coupon_uncheck));
                    }
                    availablerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(itemClickListener != null) {
                                // Clicking the selected coupon again deselects it
                                if(TextUtils.equals(bean.getId(), selectedId)) {
                                    itemClickListener.onItemClick("");
                                } else {
                                    // Reports the coupon code rather than the id, reading the item
                                    // at the position captured when the row was bound.
                                    itemClickListener.onItemClick(((CouponListBean.ListBean) couponList.get(position)).getCode());
                                }
                            }
                        }
                    });

                    // The row collapses to a single ellipsized line only when the text overflowed
                    // and the bean is not expanded; otherwise all lines are shown. The expanded
                    // flag lives on the bean, so it survives holder reuse.
                    if(availablerHolder.ellipsized && !bean.isExpanded()) {
                        availablerHolder.descriptionText.setSingleLine();
                    } else {
                        availablerHolder.descriptionText.setSingleLine(false);
                    }
                    availablerHolder.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                    if(bean.isExpanded()) {
                        availablerHolder.arrowImage.setImageResource(R.drawable.ic_coupon_arrow_up);
                    } else {
                        availablerHolder.arrowImage.setImageResource(R.drawable.ic_coupon_arrow_down);
                    }
                    // Toggles this bean's flag and rebinds every row, which swaps the arrow and
                    // the line mode.
                    availablerHolder.arrowImage.setOnClickListener(view -> toggleExpanded(bean, view));

                break;
            }
            case 1:
            {
                MiddleHolder middleHolder = (MiddleHolder)holder;
                // The arrow on the title shows the current state of the type-2 rows: up while they
                // are shown and down while they are collapsed.
                if(expanded) {
                    middleHolder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
                } else {
                    middleHolder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
                }
                // When the list cannot expand, this removes the arrow drawable set just above,
                // hides the tips and makes the title unclickable, so expanded keeps its
                // constructor value.
                if(!expandable) {
                    middleHolder.tipsText.setVisibility(View.GONE);
                    middleHolder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    middleHolder.titleText.setClickable(false);
                } else {
                    middleHolder.titleText.setClickable(true);
                    middleHolder.titleText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flipping the flag and doing a full refresh makes every type-2 row
                            // rebind with its new height and visibility.
                            expanded = !expanded;
                            notifyDataSetChanged();
                        }
                    });
                }
                // The unable layout is hidden only in the non-expandable case; otherwise it keeps
                // the visibility from the inflated layout.
                if(!expandable) {
                    middleHolder.unableLayout.setVisibility(View.GONE);
                }
               break;
            }
            case 2:
            {
                final AvailablerHolder holder1 = (AvailablerHolder)holder;
                final CouponListBean.ListBean bean = (CouponListBean.ListBean)couponList.get(position);
                holder1.lineImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_coupon_line_gray));
                holder1.typeText.setText(bean.getCode());
                holder1.ruleText.setText(bean.getTitle());
                if(!TextUtils.isEmpty(bean.getMaxDiscountDesc())) {
                    holder1.discountLayout.setVisibility(View.VISIBLE);
                    holder1.discountText.setText(bean.getMaxDiscountDesc());
                } else {
                    holder1.discountLayout.setVisibility(View.GONE);
                }
                // As in type 0, this setText refreshes ellipsized before it is read below.
                holder1.descriptionText.setText(bean.getConditionStr());
                holder1.expireText.setText(bean.getStartTime()+" - "+bean.getEndTime());
                holder1.rangeText.setText(bean.getRemark());
                // The check icon is hidden and no click listener is set, so these rows cannot be
                // selected.
                holder1.checkedIcon.setVisibility(View.GONE);
                holder1.bgView.setBackgroundColor(context.getResources().getColor(R.color.colorDEDEDE));
                holder1.typeText.setTextColor(context.getResources().getColor(R.color.color999999));
                holder1.ruleText.setTextColor(context.getResources().getColor(R.color.color999999));
                holder1.descriptionText.setTextColor(context.getResources().getColor(R.color.color999999));
                holder1.descIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle_grey));
                holder1.expireIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle_grey));
                holder1.discountImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle_grey));
                holder1.codeBg.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_miss_code_bg));
                holder1.expireText.setTextColor(context.getResources().getColor(R.color.color999999));
                holder1.expireText.setTextColor(context.getResources().getColor(R.color.color999999));
                holder1.rangeText.setTextColor(context.getResources().getColor(R.color.color999999));
                holder1.discountText.setTextColor(context.getResources().getColor(R.color.color999999));
                // Unlike type 0, the arrow uses the flag the TextWatcher just computed, with no
                // deferred recheck.
                holder1.arrowImage.setVisibility(holder1.ellipsized ? View.VISIBLE : View.GONE);
                holder1.unableLayout.setVisibility(View.GONE);
                // The row stays in getItemCount but takes no space while collapsed, because its
                // height is set to 0 on the existing layout params and the view is set to GONE.
                ViewGroup.LayoutParams layoutParams = holder1.rootView.getLayoutParams();
                if(expanded) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder1.rootView.setVisibility(View.VISIBLE);
                } else {
                    layoutParams.height = 0;
                    holder1.rootView.setVisibility(View.GONE);
                }

                if(holder1.ellipsized && !bean.isExpanded()) {
                    holder1.descriptionText.setSingleLine();
                } else {
                    holder1.descriptionText.setSingleLine(false);
                }
                holder1.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                if(bean.isExpanded()) {
                    holder1.arrowImage.setImageResource(R.drawable.ic_coupon_arrow_up);
                } else {
                    holder1.arrowImage.setImageResource(R.drawable.ic_coupon_arrow_down);
                }
                // Does the same as toggleExpanded, flipping only this bean's flag and refreshing
                // all rows.
                holder1.arrowImage.setOnClickListener(view -> toggleCouponExpanded(bean, view));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Types 0 and 2 inflate the same layout into the same holder class and differ only in how
        // they are bound.
        switch (type) {
            case 0:
                return new AvailablerHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_new, viewGroup, false));
            case 1:
                return new MiddleHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_middle,viewGroup,false));
            case 2:
                return new AvailablerHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_new, viewGroup, false));
        }
       // Only reached for a type other than 0, 1 or 2, which getItemViewType never returns.
       return null;
    }

    /**
     * The view argument is unused, and a full dataset refresh is used instead of updating the
     * single item.
     */
    private void toggleExpanded(CouponListBean.ListBean bean, View view) {

        bean.setExpanded(!bean.isExpanded());
        notifyDataSetChanged();
    }

    private void toggleCouponExpanded(CouponListBean.ListBean bean, View view) {
        bean.setExpanded(!bean.isExpanded());
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one coupon row, used for both type 0 and type 2.
     */
    class AvailablerHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootView;
        private ImageView expireIcon;
        private ImageView discountImage;
        private ImageView descIcon;
        private ImageView arrowImage;
        public View bgView;

        public ImageView checkedIcon;
        public TextView typeText;
        public TextView discountText;
        private LinearLayout codeBg;
        public TextView ruleText;
        public FontTextView descriptionText;
        public TextView expireText;
        public TextView rangeText;

        public LinearLayout unableLayout;
        public TextView unableText;
        private ImageView lineImage;

        private LinearLayout discountLayout;
        /**
         * Belongs to this holder and is recomputed on each description text change, so after reuse
         * it reflects the text most recently set.
         */
        private boolean ellipsized;

        public AvailablerHolder(View itemView) {
            super(itemView);
            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
            expireIcon = (ImageView) itemView.findViewById(R.id.iv_expire);
            discountImage = (ImageView) itemView.findViewById(R.id.iv_discount_img);
            descIcon = (ImageView) itemView.findViewById(R.id.iv_desc);
            lineImage = (ImageView) itemView.findViewById(R.id.iv_line);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
            bgView     = itemView.findViewById(R.id.view_bg);
            ruleText = (TextView) itemView.findViewById(R.id.coupon_rule);
            descriptionText = (FontTextView) itemView.findViewById(R.id.coupon_description);
            discountText = (TextView) itemView.findViewById(R.id.coupon_discount_des);
            expireText = (TextView) itemView.findViewById(R.id.coupon_expire);
            rangeText = (TextView) itemView.findViewById(R.id.coupon_range);
            typeText = (TextView) itemView.findViewById(R.id.coupon_type);
            codeBg = (LinearLayout) itemView.findViewById(R.id.coupon_code_bg);
            discountLayout = (LinearLayout) itemView.findViewById(R.id.discount_layout);
            checkedIcon = (ImageView) itemView.findViewById(R.id.iv_checked);
            unableLayout = (LinearLayout)itemView.findViewById(R.id.unable_desc_layout);
            unableText = (TextView)itemView.findViewById(R.id.unable_desc);
            // Every setText on the description reaches onTextChanged, which recomputes ellipsized
            // and shows the arrow only when the text overflows.
            descriptionText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ellipsized = descriptionText.isTextOverflowing();
                    arrowImage.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Holds the views of the header row that separates the two coupon groups.
     */
    class MiddleHolder extends RecyclerView.ViewHolder {

        public TextView tipsText;
        public TextView titleText;
        public RelativeLayout unableLayout;

        public MiddleHolder(View itemView) {
            super(itemView);
            tipsText = (TextView)itemView.findViewById(R.id.tips);
            titleText = (TextView)itemView.findViewById(R.id.title);
            unableLayout = (RelativeLayout)itemView.findViewById(R.id.unable_layout);
        }
    }

    /**
     * Receives the tapped coupon's code, or an empty string when the already-selected coupon is
     * tapped again.
     */
    public interface OnItemClickListener{
        void onItemClick(String code);
    }
}
