/*
 * Renders the checkout shipping-method list in its second form: each ModeListBean row shows a
 * radio state, a name, a delivery tip and a fee. Styling depends on layoutType and on modeType
 * "1", which shows a shipping icon and changes the name and price colors. onBindViewHolder sets
 * the margins, background and text, then calls adjustPriceWidth, which measures the name and price
 * with TextPaint and sizes both to fit the row. Taps report the position through
 * OnItemClickListener, and binding a checked row in layoutType 0 also calls onItemChecked.
 */
package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.FontCompatHelper;
import com.dravetra.dravetra.core.utils.TypefaceSpanFactory;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.math.BigDecimal;
import java.util.List;

public class CheckoutShippingMethodV2Adapter extends RecyclerView.Adapter<CheckoutShippingMethodV2Adapter.Holder> {
    private Context context;
    /**
     * Every element must be a CartInfoBean.ModeListBean; a null list gives zero items.
     */
    private List items;

    /**
     * 布局样式：0 时条目带边框背景和内边距，其他值时无背景
     */
    private int layoutType = 0;

    private boolean compact = false;

    public CheckoutShippingMethodV2Adapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_checkout_shipping_method_v2, viewGroup, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int i) {
        CartInfoBean.ModeListBean data = (CartInfoBean.ModeListBean) items.get(i);

        // layoutType 1 clears the top margin, and any other value sets it to 12dp. The cast to
        // RecyclerView.LayoutParams requires this view to be the row's root.
        if (layoutType == 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.rvSheippingMethodItem.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            viewHolder.rvSheippingMethodItem.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.rvSheippingMethodItem.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dip2px(context, 12), 0, 0);
            viewHolder.rvSheippingMethodItem.setLayoutParams(layoutParams);
        }

        if (TextUtils.equals(data.getCheckFlag(), "1")) {
            viewHolder.ivRadio.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_select));
        } else {
            viewHolder.ivRadio.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_not_select));
        }

        // The icon's visibility set here is read later by adjustPriceWidth, which reserves 31dp
        // when the icon shows.
        if (TextUtils.equals("1", data.getModeType())) {
            viewHolder.ivShipping.setVisibility(View.VISIBLE);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color008060));
        } else {
            viewHolder.ivShipping.setVisibility(View.GONE);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
        }
        viewHolder.tvName.setText(data.getShippingTypeDesc());

        // 样式为 0 时显示边框背景
        if (layoutType == 0) {
            // onItemChecked fires during binding for each checked row, and only in layoutType 0,
            // so it repeats every time that row is rebound.
            if (TextUtils.equals(data.getCheckFlag(), "1")) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemChecked(i);
                }
                viewHolder.rvSheippingMethodItem.setBackgroundResource(R.drawable.shape_corner_border_1f_4);
            } else {
                viewHolder.rvSheippingMethodItem.setBackgroundResource(R.drawable.border_pdpv2_write_review);
            }
            viewHolder.rvSheippingMethodItem.setPadding(DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 12));
        } else {
            viewHolder.rvSheippingMethodItem.setPadding(0, DensityUtil.dip2px(context, 12), 0, 0);
            viewHolder.rvSheippingMethodItem.setBackground(null);
        }

        String amount = null;
        String amountWithCurrency = null;
        // Both strings stay null unless shippingAmount exists with a non-empty show price, and
        // that leads to the free badge below.
        if (data.getMultiPrices() != null && data.getMultiPrices().get("shippingAmount") != null
                && !TextUtils.isEmpty(data.getMultiPrices().get("shippingAmount").getShowPrice())) {
            amount = data.getMultiPrices().get("shippingAmount").getShowPrice();
            amountWithCurrency = data.getMultiPrices().get("shippingAmount").getShowPriceWithCur();
        }
        // 运费
        if (TextUtils.isEmpty(amount) || new BigDecimal(amount).compareTo(BigDecimal.ZERO) == 0) {
            // Free badge for an empty or zero amount, where "0.00" also compares equal to zero; a
            // non-numeric amount makes BigDecimal throw. adjustPriceWidth recognises this branch
            // by matching the translated label.
            viewHolder.tvAmount.setTextSize(12);
            viewHolder.tvAmount.setText(LanguageChangeManager.getInstance().translate("app_free1"));
            viewHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.colorWhite));
            viewHolder.tvAmount.setPadding(DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 2),
                    DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 2));
            viewHolder.tvAmount.setBackgroundResource(R.drawable.shape_corner_free_shipping);
        } else {
            viewHolder.tvAmount.setTextSize(14);
            if (TextUtils.equals("1", data.getModeType())) {
                viewHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.color008060));
            } else {
                viewHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
            }
            // Paid fees get a leading minus sign. Padding and background are reset because a
            // recycled holder may still carry the free badge.
            viewHolder.tvAmount.setText("-" + amountWithCurrency);
            viewHolder.tvAmount.setPadding(0, 0, 0, 0);
            viewHolder.tvAmount.setBackground(null);
        }

        //配送文案
        if (!TextUtils.isEmpty(data.getShippingTips()) && !TextUtils.isEmpty(data.getDeliveryTime())) {
            String shippingTipsStr = data.getShippingPrescription() + data.getShippingTips().replace("{time}", data.getDeliveryTime());
            String deliveryTimeStr = data.getDeliveryTime();
            SpannableString spannableString = new SpannableString(shippingTipsStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color1F1F1F));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                FontCompatHelper.prepare();
                Typeface medium = Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf");
                // The contains check keeps indexOf from returning -1. The span covers only the
                // first occurrence of the delivery time.
                if (shippingTipsStr.contains(deliveryTimeStr)) {
                    spannableString.setSpan(TypefaceSpanFactory.create(medium), shippingTipsStr.indexOf(deliveryTimeStr), shippingTipsStr.indexOf(deliveryTimeStr) + deliveryTimeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // The color span applies on every version; the medium typeface applies only from
            // Android 9.
            if (shippingTipsStr.contains(deliveryTimeStr)) {
                spannableString.setSpan(colorSpan, shippingTipsStr.indexOf(deliveryTimeStr), shippingTipsStr.indexOf(deliveryTimeStr) + deliveryTimeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            viewHolder.tvTip.setText(spannableString);
        }else {
            viewHolder.tvTip.setText(data.getShippingPrescription());
        }

        viewHolder.tvTip.setLineSpacing(0f, 1.5f);

        // Must run after the name and amount text are set, since it measures that text.
        adjustPriceWidth(viewHolder);

        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(i);
            }
        });

    }

    /**
     * Sizes llPrice and tvName so the price and the name share the row. The available width is the
     * screen width minus 74dp, minus 31dp more when the shipping icon shows, plus 5dp in
     * layoutType 1. It uses the screen width, not the row's measured width.
     */
    public void adjustPriceWidth(@NonNull Holder viewHolder) {
        String price = viewHolder.tvAmount.getText().toString();
        String shippingName = viewHolder.tvName.getText().toString();
        TextPaint textPaint = new TextPaint();
        TextPaint textPaintMedium = new TextPaint();
        int padding = layoutType == 0 ? DensityUtil.dip2px(context, 0) : DensityUtil.dip2px(context, 5);

        // Both paints use the bold asset font, which is loaded from assets on every call.
        Typeface medium = Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf");
        textPaint.setTypeface(medium);
        textPaintMedium.setTypeface(medium);

        // The free label is measured at 13sp and a paid price at 14sp; the name is always measured
        // at 14sp.
        if (TextUtils.equals(price, LanguageChangeManager.getInstance().translate("app_free1"))) {
            textPaint.setTextSize(DensityUtil.sp2px(context, 13));
        } else {
            textPaint.setTextSize(DensityUtil.sp2px(context, 14));
        }
        textPaintMedium.setTextSize(DensityUtil.sp2px(context, 14));

        // Example at density 3 on a 1080px screen, with the icon shown and layoutType 1: 1080 -
        // 222 - 93 + 15 = 780px.
        int width = DensityUtil.getScreenWidth(context) -
                DensityUtil.dip2px(context, 74) - (viewHolder.ivShipping.getVisibility() == View.GONE ? DensityUtil.dip2px(context, 0) : DensityUtil.dip2px(context, 31)) + padding;
        int mediumWidth = (int) Layout.getDesiredWidth(shippingName, textPaintMedium);
        int desiredWidth = (int) Layout.getDesiredWidth(price, textPaint);
        // A price narrower than the available width gets a fitted container and the name takes
        // what remains. Otherwise the container takes the whole width and tvName keeps its
        // previous width.
        if (desiredWidth < width) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llPrice.getLayoutParams();
            if (TextUtils.equals(price, LanguageChangeManager.getInstance().translate("app_free1"))) {
                // The free badge is the measured width plus 26dp and a fixed 20dp high; a 60px
                // label at density 3 gives 138px.
                params.width = desiredWidth + DensityUtil.dip2px(context, 14 + 12);
                params.height = DensityUtil.dip2px(context, 20);
            } else {
                params.width = desiredWidth + DensityUtil.dip2px(context, 16);
                // Restores the height from the layout, because a recycled holder may still have
                // the 20dp badge height.
                params.height = viewHolder.priceHeight;
            }
            // A name that fits within the remaining width minus 4dp gets its own width plus 6dp; a
            // longer name is capped at the remaining width minus 6dp. With width 780 and
            // params.width 138 at density 3, a 400px name gets 418px and a 700px name is capped at
            // 624px.
            if (mediumWidth < width - params.width - DensityUtil.dip2px(context, 4)) {
                viewHolder.tvName.setWidth(mediumWidth + DensityUtil.dip2px(context, 0 + 6));
            } else {
                viewHolder.tvName.setWidth(width - params.width - DensityUtil.dip2px(context, 4 + 2));
            }
            viewHolder.llPrice.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llPrice.getLayoutParams();
            params.width = width;
            viewHolder.llPrice.setLayoutParams(params);
        }

        // tvAmount always wraps its content inside whatever width llPrice received.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.tvAmount.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        viewHolder.tvAmount.setLayoutParams(params);

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * onItemClick reports a tapped row; onItemChecked reports a checked row as it is bound in
     * layoutType 0.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);

        void onItemChecked(int i);
    }

    /**
     * Applies only to rows bound after the change; visible rows keep their styling until they are
     * rebound.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_sheipping_method_item)
        RelativeLayout rvSheippingMethodItem;
        @BindView(R.id.iv_radio)
        ImageView ivRadio;
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_tip)
        FontTextView tvTip;
        @BindView(R.id.tv_amount)
        FontTextView tvAmount;
        @BindView(R.id.iv_shipping)
        ImageView ivShipping;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;

        /**
         * llPrice's height as inflated, read once right after binding so that paid rows can
         * restore it.
         */
        int priceHeight;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            priceHeight = llPrice.getLayoutParams().height;
        }
    }
}
