/*
 * Renders a checkout list of shipping methods with one row per ModeListBean: a radio icon from
 * checkFlag, the method name, a delivery tip with the delivery time highlighted, and the fee, or a
 * translated free label when the fee is zero or missing. Rows are inflated in onCreateViewHolder
 * and filled in onBindViewHolder. A click on a row hands its position to the listener from
 * setOnItemClickListener; the adapter never changes which item is checked.
 */
package com.dravetra.dravetra.ui.checkout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.utils.FontCompatHelper;
import com.dravetra.dravetra.core.utils.TypefaceSpanFactory;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;

import java.math.BigDecimal;
import java.util.List;

public class CheckoutShippingMethodAdapter extends RecyclerView.Adapter<CheckoutShippingMethodAdapter.Holder> {
    private Context context;

    /**
     * Every element must be a CartInfoBean.ModeListBean or the cast in onBindViewHolder fails; a
     * null list counts as zero items.
     */
    private List items;

    public CheckoutShippingMethodAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_checkout_shipping_method, viewGroup, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int i) {
        CartInfoBean.ModeListBean data = (CartInfoBean.ModeListBean) items.get(i);

        // Only the last row hides its divider; both branches are set on every bind because holders
        // are recycled between positions.
        if (i == items.size() - 1) {
            viewHolder.viewDivide.setVisibility(View.GONE);
        } else {
            viewHolder.viewDivide.setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" marks the method as selected; null or any other value shows
        // the empty radio.
        if (TextUtils.equals(data.getCheckFlag(), "1")) {
            viewHolder.ivRadio.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_select));
        } else {
            viewHolder.ivRadio.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_not_select));
        }

        String amount = null;
        String amountWithCurrency = null;
        // The fee is read only when shippingAmount exists with a non-empty show price; otherwise
        // both strings stay null and the row shows as free.
        if (data.getMultiPrices() != null && data.getMultiPrices().get("shippingAmount") != null
                && !TextUtils.isEmpty(data.getMultiPrices().get("shippingAmount").getShowPrice())) {
            amount = data.getMultiPrices().get("shippingAmount").getShowPrice();
            amountWithCurrency = data.getMultiPrices().get("shippingAmount").getShowPriceWithCur();
        }
        // 运费
        if (TextUtils.isEmpty(amount) || new BigDecimal(amount).compareTo(BigDecimal.ZERO) == 0) {
            // Reached for an empty or numerically zero amount; compareTo ignores scale, so "0.00"
            // counts as free. A non-empty amount must parse as a decimal, or the BigDecimal
            // constructor throws.
            viewHolder.tvAmount.setText(LanguageChangeManager.getInstance().translate("app_free1"));
            viewHolder.tvAmount.setTextColor(Color.parseColor("#00B45A"));
        } else {
            viewHolder.tvAmount.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvAmount.setText(amountWithCurrency);
        }

        //配送文案
        if (!TextUtils.isEmpty(data.getShippingTips()) && !TextUtils.isEmpty(data.getDeliveryTime())) {
            // For prescription "Ships today. ", tips "Arrives {time}" and time "3-5 days", the
            // text becomes "Ships today. Arrives 3-5 days".
            String shippingTipsStr = data.getShippingPrescription() + data.getShippingTips().replace("{time}", data.getDeliveryTime());
            String deliveryTimeStr = data.getDeliveryTime();
            // Finds only the first occurrence of the time; in the example the range runs from 21
            // to 29. It is -1 when the time text does not appear, and then no span is set.
            int timeIndex = shippingTipsStr.indexOf(deliveryTimeStr);
            SpannableString spannableString = new SpannableString(shippingTipsStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorF2A634));

            // The medium typeface span is added only on Android 9 and above, and the font asset is
            // loaded again on each bind.
            if (timeIndex >= 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                FontCompatHelper.prepare();
                Typeface medium = Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf");
                spannableString.setSpan(TypefaceSpanFactory.create(medium), shippingTipsStr.indexOf(deliveryTimeStr), shippingTipsStr.indexOf(deliveryTimeStr) + deliveryTimeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The color span applies on every version, so older devices still get the highlight
            // color.
            if (timeIndex >= 0) {
                spannableString.setSpan(colorSpan, shippingTipsStr.indexOf(deliveryTimeStr), shippingTipsStr.indexOf(deliveryTimeStr) + deliveryTimeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            viewHolder.tvTip.setText(spannableString);
        }else {
            viewHolder.tvTip.setText(data.getShippingPrescription());
        }

        //配送类型文案
        viewHolder.tvName.setText(data.getShippingTypeDesc());

        // The listener receives the position this bind was called with; without a listener the
        // click does nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_radio)
        ImageView ivRadio;
        @BindView(R.id.tv_name)
        FontTextView tvName;
        @BindView(R.id.tv_tip)
        FontTextView tvTip;
        @BindView(R.id.tv_amount)
        FontTextView tvAmount;
        @BindView(R.id.view_divide)
        View viewDivide;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
