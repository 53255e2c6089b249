/*
 * Binds a list of coupon beans to RecyclerView rows of three kinds, chosen from each bean's type:
 * orange usable coupons with a check icon, a tips row, and greyed coupons with no check icon.
 * Usable and greyed coupons use one layout and one holder class and differ only in colours,
 * drawables and click handling. A coupon whose description overflows can be expanded or collapsed;
 * the flag lives on the beans, and each toggle rebinds every row. A usable row reacts to taps in
 * two ways. An item click reports a code or an empty string to the registered listener, and a
 * root-view tap logs an analytics event and posts a CouponCheckEvent on the default EventBus.
 */
package com.dravetra.dravetra.ui.coupon.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CouponListBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.coupon.event.CouponCheckEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponSelfItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Source of the row count, the view types and the bound content. The constructor and
     * updateData store the caller's list itself rather than a copy.
     */
    private List<CouponListBean.ListBean> dataList=new ArrayList<>();
    /**
     * Usable rows read and write their expanded flag through this list by position. It is assigned
     * only in the constructor; updateData does not replace it.
     */
    private List<CouponListBean.ListBean> displayList;
    private boolean showCheckbox;
    /**
     * Id of the currently selected coupon. Clicking a usable row whose bean id equals it reports
     * an empty code instead of the row's own code.
     */
    private String selectedId;
    private String selectedCode;
    /**
     * Sent as the "cart2id" parameter of the coupon-click tracking event.
     */
    private String cartId;
    private OnItemClickListener itemClickListener;

    /**
     * Replaces the rows and the selection, then rebinds every row. displayList keeps the list that
     * was passed to the constructor.
     */
    public void updateData(List<CouponListBean.ListBean> originList,String selectedId,String selectedCode){
        this.selectedId=selectedId;
        this.dataList=originList;
        this.selectedCode=selectedCode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * dataList and displayList start as the same list object, so an expanded flag written through
     * either one is seen by both until updateData replaces dataList.
     */
    public CouponSelfItemAdapter(Context context, List<CouponListBean.ListBean> originList, boolean showCheckbox, String selectedId, boolean showInvalid, String card2Id, boolean isTtab) {
        this.context=context;
        this.dataList = originList;
        this.displayList=originList;
        this.showCheckbox=showCheckbox;
        this.selectedId=selectedId;
        this.cartId=card2Id;
        this.unableDataList=showInvalid;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so neither view types nor bindings are requested against
        // it.
        return dataList==null?0:dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps bean type 0 to a usable row, 1 to the tips row, and any other value, such as 5 or
        // -1, to a greyed row. onCreateViewHolder and onBindViewHolder switch on these same three
        // values.
        if(dataList.get(position).getType()==0)
        {
            return 0;
        }
        else if(dataList.get(position).getType()==1)
        {
            return 1;
        }
        else
        {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type from the bean, so the cast below matches the holder that
        // onCreateViewHolder built for this type.
        int itemType = getItemViewType(position);
        switch (itemType){
            case 0:
            {
                AvailablerHolder itemHolder = (AvailablerHolder) holder;
                CouponListBean.ListBean bean = dataList.get(position);
                itemHolder.rootView.setVisibility(View.VISIBLE);
                itemHolder.typeText.setText(bean.getCode());
                itemHolder.ruleText.setText(bean.getTitle());
                if (!TextUtils.isEmpty(bean.getMaxDiscountDesc())) {
                    itemHolder.discountLayout.setVisibility(View.VISIBLE);
                    itemHolder.discountText.setText(bean.getMaxDiscountDesc());
                } else {
                    itemHolder.discountLayout.setVisibility(View.GONE);
                }
                itemHolder.descriptionText.setText(bean.getRemark());
                // The validity text is the bean's start and end strings joined by " - ".
                itemHolder.expireText.setText(bean.getStartTime()+" - "+ bean.getEndTime());
                itemHolder.rangeText.setText(bean.getConditionStr());



                // Orange and dark-grey styling is set explicitly on each bind, while the type 2
                // branch sets grey counterparts on the same item_coupon_new views.
                itemHolder.typeText.setTextColor(context.getResources().getColor(R.color.colorF47412));
                itemHolder.ruleText.setTextColor(context.getResources().getColor(R.color.colorF47412));
                itemHolder.descriptionText.setTextColor(context.getResources().getColor(R.color.color666666));
                itemHolder.descIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle));
                itemHolder.expireIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle));
                itemHolder.discountImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle));
                itemHolder.expireText.setTextColor(context.getResources().getColor(R.color.color666666));
                itemHolder.discountText.setTextColor(context.getResources().getColor(R.color.color666666));
                itemHolder.codeBackground.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_code_bg));
                itemHolder.rangeText.setTextColor(context.getResources().getColor(R.color.color666666));
                itemHolder.unableLayout.setVisibility(View.GONE);
                itemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.colorF9F3E8));
                itemHolder.lineImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_coupon_line));

                // Deferred with post so the overflow check runs after this bind returns, and the
                // arrow shows only when the description overflows.
                itemHolder.descriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isTextOverflowing = itemHolder.descriptionText.isTextOverflowing();
                        itemHolder.arrowIcon.setVisibility(isTextOverflowing ? View.VISIBLE : View.GONE);
                    }
                });

                // The check icon is always visible on usable rows. checkFlag "1" shows the checked
                // drawable, and any other value, including null, shows the unchecked one.
                itemHolder.checkedIcon.setVisibility(View.VISIBLE);
                if (TextUtils.equals(bean.getCheckFlag(), "1")) {
                    itemHolder.checkedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_coupon_check));
                } else {
                    itemHolder.checkedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_coupon_uncheck));
                }
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // Tapping the coupon that is already selected reports "". For example,
                            // with selectedId "7" and bean id "7" the listener gets "", and any
                            // other id gets this row's code.
                            if (TextUtils.equals(bean.getId(), selectedId)) {
                                itemClickListener.onItemClick("");
                            }else{
                                itemClickListener.onItemClick(dataList.get(position).getCode());
                            }
                        }
                    }
                });
                // truncated was set by the holder's TextWatcher when setText ran above.
                // Overflowing collapsed text becomes one ellipsized line; everything else is
                // multi-line, still ellipsized at the end.
                if (itemHolder.truncated && !displayList.get(position).isExpanded()) {
                    itemHolder.descriptionText.setSingleLine();
                } else {
                    itemHolder.descriptionText.setSingleLine(false);
                }
                itemHolder.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                // The arrow points up when expanded and down when collapsed.
                final boolean expanded = displayList.get(position).isExpanded();
                if (expanded) {
                    itemHolder.arrowIcon.setImageResource(R.drawable.ic_coupon_arrow_up);
                } else {
                    itemHolder.arrowIcon.setImageResource(R.drawable.ic_coupon_arrow_down);
                }
                // position is captured at bind time. Each toggle calls notifyDataSetChanged, which
                // rebinds the row and refreshes the captured value.
                itemHolder.arrowIcon.setOnClickListener(v -> toggleExpandAt(position, bean, v));
                itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionPending = true;
                        // 埋点:点击选择coupon
                        String eventName = TextUtils.isEmpty(dataList.get(position).getCode()) ? "coupon_remove" : "select_coupon";
                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName(eventName)
                                .withEventCategory("coupon_list")
                                .withEventAction("click")
                                .withEventParam("couponcode", dataList.get(position).getCode())
                                .withEventParam("cart2id", cartId);
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                        // The event carries the row position, its code and its check flag as they
                        // are at the time of the tap.
                        EventBus.getDefault().post(
                                new CouponCheckEvent(position, dataList.get(position).getCode(),dataList.get(position).getCheckFlag()));
                    }
                });
                break;
            }
            case 1:
            {
                MiddleHolder middleHolder = (MiddleHolder) holder;
                // The tips row has no per-row data; binding only forces its text visible.
                middleHolder.tipsText.setVisibility(View.VISIBLE);
                break;
            }
            case 2:
            {
                AvailablerHolder itemHolder = (AvailablerHolder) holder;
                CouponListBean.ListBean bean = dataList.get(position);

                // Greyed rows use the grey divider line in place of the orange one used by usable
                // rows.
                itemHolder.lineImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_coupon_line_gray));

                itemHolder.typeText.setText(bean.getCode());
                itemHolder.ruleText.setText(bean.getTitle());
                if (!TextUtils.isEmpty(bean.getMaxDiscountDesc())) {
                    itemHolder.discountLayout.setVisibility(View.VISIBLE);
                    itemHolder.discountText.setText(bean.getMaxDiscountDesc());
                } else {
                    itemHolder.discountLayout.setVisibility(View.GONE);
                }
                itemHolder.descriptionText.setText(bean.getRemark());
                itemHolder.expireText.setText(bean.getStartTime()+" - "+ bean.getEndTime());
                itemHolder.rangeText.setText(bean.getConditionStr());

                // No check icon and no item or root click listener are set for greyed rows, so
                // only the arrow reacts to taps.
                itemHolder.checkedIcon.setVisibility(View.GONE);

                itemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.colorDEDEDE));
                itemHolder.typeText.setTextColor(context.getResources().getColor(R.color.color999999));
                itemHolder.ruleText.setTextColor(context.getResources().getColor(R.color.color999999));
                itemHolder.descriptionText.setTextColor(context.getResources().getColor(R.color.color999999));
                itemHolder.descIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle_grey));
                itemHolder.expireIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle_grey));
                itemHolder.discountImage.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_cornor_circle_grey));
                itemHolder.codeBackground.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_miss_code_bg));
                itemHolder.expireText.setTextColor(context.getResources().getColor(R.color.color999999));
                itemHolder.expireText.setTextColor(context.getResources().getColor(R.color.color999999));
                itemHolder.rangeText.setTextColor(context.getResources().getColor(R.color.color999999));
                itemHolder.discountText.setTextColor(context.getResources().getColor(R.color.color999999));
                itemHolder.descriptionText.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isTextOverflowing = itemHolder.descriptionText.isTextOverflowing();
                        itemHolder.arrowIcon.setVisibility(isTextOverflowing ? View.VISIBLE : View.GONE);
                    }
                });
                itemHolder.unableLayout.setVisibility(View.GONE);

                itemHolder.rootView.getLayoutParams();
                // Same line-mode rule as usable rows, but the expanded flag is read from the bound
                // bean instead of displayList.
                if (itemHolder.truncated && !bean.isExpanded()) {
                    itemHolder.descriptionText.setSingleLine();
                } else {
                    itemHolder.descriptionText.setSingleLine(false);
                }
                itemHolder.descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                final boolean expanded = bean.isExpanded();
                if (expanded) {
                    itemHolder.arrowIcon.setImageResource(R.drawable.ic_coupon_arrow_up);
                } else {
                    itemHolder.arrowIcon.setImageResource(R.drawable.ic_coupon_arrow_down);
                }
                // Greyed rows toggle only the bean from dataList.
                itemHolder.arrowIcon.setOnClickListener(v -> toggleExpand(bean, v));
                break;
            }
            default:
            {

            }
        }
    }

    /**
     * Flips the expanded flag on the displayList entry and copies the new value to the bound
     * bean, then rebinds all rows so the arrow and line mode are redrawn.
     */
    private void toggleExpandAt(int position, CouponListBean.ListBean bean, View v) {
        boolean newExpanded = !displayList.get(position).isExpanded();
        displayList.get(position).setExpanded(newExpanded);
        // Copying the flag to the bound bean keeps the dataList entry in step when it is a
        // different object from the displayList entry at this position.
        bean.setExpanded(newExpanded);
        selectionPending = false;
        notifyDataSetChanged();
    }

    /**
     * Flips the expanded flag stored on the bean, then rebinds all rows so the arrow and the line
     * mode reflect it.
     */
    private void toggleExpand(CouponListBean.ListBean bean, View v) {
        bean.setExpanded(!bean.isExpanded());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Types 0 and 2 inflate the same layout and differ
        // only in how onBindViewHolder styles them.
        switch (viewType) {
            case 0: {
                return new AvailablerHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_new, parent, false));
            }
            case 1:
            {
                return new MiddleHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_new_middle, parent, false));
            }
            case 2:
            {
                return new AvailablerHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_new, parent, false));
            }
        }
        return null;
    }

    /**
     * Holds the views of item_coupon_new for both usable and greyed coupons. truncated is per
     * holder and is recomputed whenever the description text changes.
     */
    class AvailablerHolder
            extends RecyclerView.ViewHolder {
        public LinearLayout rootView;
        public TextView typeText;
        public TextView ruleText;
        public TextView discountText;
        public FontTextView descriptionText;
        public TextView expireText;
        public TextView rangeText;
        public ImageView checkedIcon;
        public LinearLayout unableLayout;
        public TextView unableText;
        public View background;
        private LinearLayout discountLayout;
        private LinearLayout descLayout;
        private LinearLayout codeBackground;
        private ImageView discountImage;
        private ImageView descIcon;
        private ImageView expireIcon;
        private ImageView lineImage;
        private ImageView arrowIcon;
        private boolean truncated;

        public AvailablerHolder(View itemView) {
            super(itemView);
            this.rootView=(LinearLayout) itemView.findViewById(R.id.root_view);
            this.expireIcon=(ImageView) itemView.findViewById(R.id.iv_expire);
            this.discountImage=(ImageView) itemView.findViewById(R.id.iv_discount_img);
            this.descIcon=(ImageView) itemView.findViewById(R.id.iv_desc);
            this.lineImage=(ImageView) itemView.findViewById(R.id.iv_line);
            this.arrowIcon=(ImageView) itemView.findViewById(R.id.iv_arrow);
            this.background=itemView.findViewById(R.id.view_bg);
            this.ruleText=(TextView) itemView.findViewById(R.id.coupon_rule);
            this.descriptionText=(FontTextView) itemView.findViewById(R.id.coupon_description);
            this.discountText=(TextView) itemView.findViewById(R.id.coupon_discount_des);
            this.expireText=(TextView) itemView.findViewById(R.id.coupon_expire);
            this.rangeText=(TextView) itemView.findViewById(R.id.coupon_range);
            this.typeText=(TextView) itemView.findViewById(R.id.coupon_type);
            this.codeBackground=(LinearLayout) itemView.findViewById(R.id.coupon_code_bg);
            this.discountLayout=(LinearLayout) itemView.findViewById(R.id.discount_layout);
            this.checkedIcon=(ImageView) itemView.findViewById(R.id.iv_checked);
            this.unableLayout=(LinearLayout) itemView.findViewById(R.id.unable_desc_layout);
            this.unableText=(TextView) itemView.findViewById(R.id.unable_desc);
            this.descLayout=(LinearLayout) itemView.findViewById(R.id.desc_layout);
            // Recomputes truncated and the arrow's visibility on each text change, including the
            // setText in every bind, so truncated reflects the bound text before onBindViewHolder
            // reads it.
            descriptionText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    truncated = descriptionText.isTextOverflowing();
                    arrowIcon.setVisibility(truncated ? View.VISIBLE : View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Holds the single tips text of the middle layout used by type 1 rows.
     */
    class MiddleHolder
            extends RecyclerView.ViewHolder {
        public TextView tipsText;
        public MiddleHolder(View itemView) {
            super(itemView);
            this.tipsText=(TextView) itemView.findViewById(R.id.tips);

        }
    }

    private boolean unableDataList;
    private boolean selectionPending=false;

    /**
     * Receives either the clicked usable coupon's code or "" when the already selected coupon is
     * tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(String code);
    }
}
