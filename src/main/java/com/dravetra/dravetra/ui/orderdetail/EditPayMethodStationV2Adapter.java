/*
 * Shows a list of payment methods as RecyclerView rows, each with a selection mark, name, icon,
 * optional description and help link. The selected entry also gets a billing area with card
 * number, expiry and CVC inputs. Rows are drawn from SelfPaymentsBean.PaymentsBean items, and a
 * row counts as selected when its check flag is "1". Card input from every bound row is written
 * into one shared CheckoutCardParams created in the constructor. Row taps, and payload binds of a
 * selected row, are reported through the OnItemClickListener passed to setOnItemClickListener.
 */
package com.dravetra.dravetra.ui.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CartInfoBean;
import com.dravetra.dravetra.core.bean.CheckoutCardParams;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.DravetraStripeCNInputLayout;
import com.dravetra.dravetra.core.widget.DravetraStripeCVCInputLayout;
import com.dravetra.dravetra.core.widget.DravetraStripeEDInputLayout;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.stripe.android.model.CardBrand;

import java.util.List;

public class EditPayMethodStationV2Adapter extends RecyclerView. Adapter<EditPayMethodStationV2Adapter.Holder> {
    private Context context;
    /**
     * Raw list. Every element is cast to SelfPaymentsBean.PaymentsBean when bound, so any other
     * element type fails with ClassCastException. Null is allowed and gives zero rows.
     */
    private List payments;

    /**
     * When null, the billing area stays hidden even for the selected row.
     */
    private CartInfoBean.PaymentBean cartPayment;
    /**
     * Single instance shared by all rows, so the last edit in any row's card fields overwrites the
     * value stored here.
     */
    private CheckoutCardParams cardParams;
    /**
     * When true, description placeholders are filled from the payment's installment values before
     * display. When false, the description is shown as is.
     */
    private boolean installmentMode;
    /**
     * When false, rows whose pay type is "Google Pay" are collapsed rather than removed, so they
     * still count in getItemCount().
     */
    private boolean googlePayAvailable;

    public EditPayMethodStationV2Adapter(Context context, List payments, CartInfoBean.PaymentBean cartPayment, boolean installmentMode, boolean googlePayAvailable) {
        this.context = context;
        this.payments = payments;
        this.cartPayment = cartPayment;
        this.installmentMode = installmentMode;
        this.googlePayAvailable = googlePayAvailable;
        cardParams = new CheckoutCardParams();
    }

    /**
     * Can be set after construction. Until then, taps and selected-row payload binds report
     * nothing, since every call site checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_pay_method_v2, parent, false);
        return new Holder(view);
    }

    /**
     * Full bind. It also runs first on every payload bind, because the three-argument override
     * calls super, which in RecyclerView delegates here.
     */
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        SelfPaymentsBean.PaymentsBean payment = (SelfPaymentsBean.PaymentsBean) payments.get(position);
        // Collapsed rows return early, leaving the selection mark, texts and listeners from
        // whatever item this recycled holder showed before. They stay GONE until a later bind sets
        // llMethod visible.
        if (!googlePayAvailable && TextUtils.equals("Google Pay", payment.getPayType())) {
            holder.llMethod.setVisibility(View.GONE);
            holder.llBilling.setVisibility(View.GONE);
            return;
        }
        holder.llMethod.setVisibility(View.VISIBLE);
        // Only the exact flag "1" selects a row. Null, empty or any other value draws it as
        // unselected with the billing area hidden.
        if (!TextUtils.isEmpty(payment.getCheckFlag()) && TextUtils.equals(payment.getCheckFlag(), "1")) {
            holder.ivSelect.setImageResource(R.drawable.icon_select);
            holder.llPayMethod.setBackgroundResource(R.drawable.shape_corner_border_1f_4);
            if (cartPayment != null) {
                holder.llBilling.setVisibility(View.VISIBLE);
                // Here the card widget depends on the pay type alone; the payload bind also
                // requires the payment channel to match.
                if (TextUtils.equals("Credit Card", payment.getPayType())) {
                    holder.llStripeCardWidget.setVisibility(View.VISIBLE);
                } else {
                    holder.llStripeCardWidget.setVisibility(View.GONE);
                }
            } else {
                holder.llBilling.setVisibility(View.GONE);
            }
        } else {
            holder.ivSelect.setImageResource(R.drawable.icon_not_select);
            holder.llPayMethod.setBackgroundResource(R.drawable.border_pdpv2_write_review);
            holder.llBilling.setVisibility(View.GONE);
        }

        holder.tvPayMethod.setText(payment.getPayName());
        // Credit card rows use a bundled icon. Every other row loads its icon from the item
        // through ImageLoader into the same ImageView.
        if (TextUtils.equals("Credit Card", payment.getPayType())) {
            holder.llCreditCard.setVisibility(View.VISIBLE);
            holder.ivOther.setVisibility(View.VISIBLE);
            holder.ivOther.setImageResource(R.drawable.ic_credit_card);
        } else {
            holder.llCreditCard.setVisibility(View.GONE);
            holder.ivOther.setVisibility(View.VISIBLE);
            ImageLoader.load(context, payment.getIcon(), holder.ivOther);
        }
        if (installmentMode) {
            if (!TextUtils.isEmpty(payment.getDescription())) {
                // Fill in the installment placeholders; hide the description when a value is missing
                String text = payment.getDescription();
                boolean showFlag = true;
                // Each placeholder is checked against the original description, not the partly
                // filled text, and String.replace fills every occurrence. Example: "Pay
                // ${afterpayamount} in ${installmentBreak} parts" with amount "12.50" and periods
                // "4" becomes "Pay 12.50 in 4 parts". With periods empty, showFlag turns false and
                // the whole description is hidden.
                if (payment.getDescription().contains("${afterpayamount}") && TextUtils.isEmpty(payment.getInstallmentItemAmount())) {
                    showFlag = false;
                } else if (payment.getDescription().contains("${afterpayamount}") && !TextUtils.isEmpty(payment.getInstallmentItemAmount())) {
                    text = text.replace("${afterpayamount}", payment.getInstallmentItemAmount());
                }
                if (payment.getDescription().contains("${installmentBreak}") && TextUtils.isEmpty(payment.getTotalPeriods())) {
                    showFlag = false;
                } else if (payment.getDescription().contains("${installmentBreak}") && !TextUtils.isEmpty(payment.getTotalPeriods())) {
                    text = text.replace("${installmentBreak}", payment.getTotalPeriods());
                }
                if (payment.getDescription().contains("${installmentDescr}") && TextUtils.isEmpty(payment.getNewDescription())) {
                    showFlag = false;
                } else if (payment.getDescription().contains("${installmentDescr}") && !TextUtils.isEmpty(payment.getNewDescription())) {
                    text = text.replace("${installmentDescr}", payment.getNewDescription());
                }
                // billingLine follows tvDesc's visibility in every branch below, so the separator
                // never shows without a description.
                if (showFlag) {
                    holder.billingLine.setVisibility(View.VISIBLE);
                    holder.tvDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(text);
                } else {
                    holder.tvDesc.setVisibility(View.GONE);
                    holder.billingLine.setVisibility(View.GONE);
                }

            } else {
                holder.tvDesc.setVisibility(View.GONE);
                holder.billingLine.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(payment.getDescription())) {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(payment.getDescription());
                holder.billingLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvDesc.setVisibility(View.GONE);
                holder.billingLine.setVisibility(View.GONE);
            }
        }

        // The help icon opens SupportDetailActivity with the item's learn-more URL under "url" and
        // an empty "name", started from the adapter's context.
        if (TextUtils.isEmpty(payment.getLearnMoreUrl())) {
            holder.ivHelp.setVisibility(View.GONE);
        } else {
            holder.ivHelp.setVisibility(View.VISIBLE);
            holder.ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", payment.getLearnMoreUrl());
                    bundle.putString("name", "");
                    Intent intent = new Intent(context, SupportDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        // These listeners are set on every bind, including unselected rows, and all of them write
        // into the shared cardParams; focus changes are ignored.
        holder.etNumber.setOnEditChangeListener(new DravetraStripeCNInputLayout.OnEditChangeListener() {
            @Override
            public void onEditFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onNumberChanged(String text, CardBrand brand) {
                cardParams.setCardNum(text);
                // Passes the brand detected from the number on to the CVC field each time the
                // number changes.
                holder.etCvc.setCardBrand(brand);
            }
        });

        holder.etExpiryDate.setOnEditChangeListener(new DravetraStripeEDInputLayout.OnEditChangeListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onTextChanged4(String text) {
                // Example: "12/27" sets month 12 and year 27, with the year stored as typed. "12/"
                // or "12" splits to one part and returns, keeping the previous values. A part that
                // is not digits only, such as an empty month or spaces around the slash, also
                // keeps the previous values.
                String[] textSplit = text.trim().split("/");
                if (textSplit.length < 2) {
                    return;
                }
                int month;
                int year;
                try {
                    month = Integer.parseInt(textSplit[0]);
                    year = Integer.parseInt(textSplit[1]);
                } catch (NumberFormatException e) {
                    return;
                }
                // No range check is made: "13/99" stores month 13 and year 99. "1/2/3" uses only
                // the first two parts, giving month 1 and year 2.
                cardParams.setExpMonth(month);
                cardParams.setExpYear(year);

            }
        });


        holder.etCvc.setOnEditChangeListener(new DravetraStripeCVCInputLayout.OnEditChangeListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {

            }

            @Override
            public void onTextChanged3(String text) {
                // The CVC is stored as typed, with no length or digit check here.
                cardParams.setCvc(text);
            }
        });

        // Reports the position this row had when bound, not a live adapter position.
        holder.llMethod.setOnClickListener(v -> notifyItemClick(position, v));


    }

    /**
     * Payload bind: super runs the full bind first, then for a non-empty payload this re-applies
     * the same state with two differences. A selected row notifies the listener during binding,
     * and the card widget also needs a matching payment channel. Its row click listener replaces
     * the one the full bind just set.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a plain full rebind, which super has already done.
        if (payloads == null || payloads.size() == 0) {
            return;
        }
        SelfPaymentsBean.PaymentsBean payment = (SelfPaymentsBean.PaymentsBean) payments.get(position);
        if (!googlePayAvailable && TextUtils.equals("Google Pay", payment.getPayType())) {
            holder.llMethod.setVisibility(View.GONE);
            holder.llBilling.setVisibility(View.GONE);
            return;
        }
        holder.llMethod.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(payment.getCheckFlag()) && TextUtils.equals(payment.getCheckFlag(), "1")) {
            holder.ivSelect.setImageResource(R.drawable.icon_select);
            holder.llPayMethod.setBackgroundResource(R.drawable.shape_corner_border_1f_4);
            // Notifies the listener of the selected row's position during binding, not only on
            // tap, each time a payload update reaches this row.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
            if (cartPayment != null) {
                holder.llBilling.setVisibility(View.VISIBLE);
                // Unlike the full bind, the card widget shows only when the payment channel equals
                // the fixed channel string and the pay type is credit card; otherwise it is
                // hidden.
                if (TextUtils.equals("Nuvei", payment.getPaymentChannel()) && TextUtils.equals("Credit Card", payment.getPayType())) {
                    holder.llStripeCardWidget.setVisibility(View.VISIBLE);
                } else {
                    holder.llStripeCardWidget.setVisibility(View.GONE);
                }
            } else {
                holder.llBilling.setVisibility(View.GONE);
            }
        } else {
            holder.ivSelect.setImageResource(R.drawable.icon_not_select);
            holder.llPayMethod.setBackgroundResource(R.drawable.border_pdpv2_write_review);
            holder.llBilling.setVisibility(View.GONE);
        }

        holder.tvPayMethod.setText(payment.getPayName());
        if (TextUtils.equals("Credit Card", payment.getPayType())) {
            holder.llCreditCard.setVisibility(View.VISIBLE);
            holder.ivOther.setVisibility(View.VISIBLE);
            holder.ivOther.setImageResource(R.drawable.ic_credit_card);
        } else {
            holder.llCreditCard.setVisibility(View.GONE);
            holder.ivOther.setVisibility(View.VISIBLE);
            ImageLoader.load(context, payment.getIcon(), holder.ivOther);
        }
        // Same placeholder handling as the full bind, producing the same text and visibility for
        // the same item.
        if (installmentMode) {
            if (!TextUtils.isEmpty(payment.getDescription())) {
                String text = payment.getDescription();
                boolean showFlag = true;
                if (payment.getDescription().contains("${afterpayamount}") && TextUtils.isEmpty(payment.getInstallmentItemAmount())) {
                    showFlag = false;
                } else if (payment.getDescription().contains("${afterpayamount}") && !TextUtils.isEmpty(payment.getInstallmentItemAmount())) {
                    text = text.replace("${afterpayamount}", payment.getInstallmentItemAmount());
                }
                if (payment.getDescription().contains("${installmentBreak}") && TextUtils.isEmpty(payment.getTotalPeriods())) {
                    showFlag = false;
                } else if (payment.getDescription().contains("${installmentBreak}") && !TextUtils.isEmpty(payment.getTotalPeriods())) {
                    text = text.replace("${installmentBreak}", payment.getTotalPeriods());
                }
                if (payment.getDescription().contains("${installmentDescr}") && TextUtils.isEmpty(payment.getNewDescription())) {
                    showFlag = false;
                } else if (payment.getDescription().contains("${installmentDescr}") && !TextUtils.isEmpty(payment.getNewDescription())) {
                    text = text.replace("${installmentDescr}", payment.getNewDescription());
                }
                if (showFlag) {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(text);
                    holder.billingLine.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDesc.setVisibility(View.GONE);
                    holder.billingLine.setVisibility(View.GONE);
                }

            } else {
                holder.tvDesc.setVisibility(View.GONE);
                holder.billingLine.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(payment.getDescription())) {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(payment.getDescription());
                holder.billingLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvDesc.setVisibility(View.GONE);
                holder.billingLine.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(payment.getLearnMoreUrl())) {
            holder.ivHelp.setVisibility(View.GONE);
        } else {
            holder.ivHelp.setVisibility(View.VISIBLE);
            holder.ivHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", payment.getLearnMoreUrl());
                    bundle.putString("name", "");
                    Intent intent = new Intent(context, SupportDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        // Replaces the listener from the full bind with one that makes the same null-checked call.
        holder.llMethod.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });

    }

    /**
     * Called from the full bind's row tap; it does nothing until a listener is set.
     */
    private void notifyItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including collapsed rows, and treats a null list as empty.
        return payments == null ? 0 : payments.size();
    }

    /**
     * Row view references, filled by ButterKnife from the annotated ids when the holder is
     * constructed.
     */
    class Holder extends RecyclerView. ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.pay_method_ll)
        LinearLayout llPayMethod;
        @BindView(R.id.tv_pay_method)
        FontTextView tvPayMethod;
        @BindView(R.id.iv_help)
        ImageView ivHelp;
        @BindView(R.id.ll_credit_card)
        LinearLayout llCreditCard;
        @BindView(R.id.iv_other)
        ImageView ivOther;
        @BindView(R.id.ll_billing)
        LinearLayout llBilling;
        @BindView(R.id.ll_method)
        LinearLayout llMethod;
        @BindView(R.id.tv_desc)
        FontTextView tvDesc;
        @BindView(R.id.et_number)
        DravetraStripeCNInputLayout etNumber;
        @BindView(R.id.et_expiry_date)
        DravetraStripeEDInputLayout etExpiryDate;
        @BindView(R.id.et_cvc)
        DravetraStripeCVCInputLayout etCvc;
        @BindView(R.id.stripe_card_widget)
        LinearLayout llStripeCardWidget;
        @BindView(R.id.billing_line)
        View billingLine;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by both bind methods and notifyItemClick; it stays null until setOnItemClickListener
     * is called.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Receives the adapter position of a tapped row, or of a selected row when it is rebound with
     * a payload.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
